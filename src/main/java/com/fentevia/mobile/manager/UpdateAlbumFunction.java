/*
 * Sends a changed album title to the API and reports IN_FLIGHT, then either SUCCESS with the
 * returned album or ERROR with the throwable.
 */
package com.fentevia.mobile.manager;

import com.fentevia.mobile.data.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

class UpdateAlbumFunction
  implements Function<AlbumsManager.UpdateAlbumAction, Observable<AlbumsManager.UpdateAlbumResult>> {
  public final AlbumsManager albumsManager;

  public UpdateAlbumFunction(AlbumsManager albumsManager) {
    this.albumsManager = albumsManager;
  }

  @Override
  public Observable<AlbumsManager.UpdateAlbumResult> apply(
    final AlbumsManager.UpdateAlbumAction action) {
    // The album id comes from the Album built in UpdateAlbumAction, and the same Album is sent as
    // the body; onErrorReturn ends the stream normally, so the outer flatMap keeps handling later
    // actions.
    return albumsManager.api
      .updateAlbum(action.userId, action.album.getId(), action.album)
      .map(
        album -> new AlbumsManager.UpdateAlbumResult(TaskResult.Status.SUCCESS, null, album))
      .onErrorReturn(throwable -> new AlbumsManager.UpdateAlbumResult(
        TaskResult.Status.ERROR,
        throwable,
        null))
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(new AlbumsManager.UpdateAlbumResult(
        TaskResult.Status.IN_FLIGHT,
        null,
        null));
  }
}
