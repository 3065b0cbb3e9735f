/*
 * Loads one album for a user, calling the refresh endpoint when the action asks for it, and maps
 * the response into GetAlbumResult items.
 */
package com.fentevia.mobile.manager;

import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.data.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

class GetAlbumFunction
  implements Function<AlbumsManager.GetAlbumAction, Observable<AlbumsManager.GetAlbumResult>> {
  public final AlbumsManager albumsManager;

  public GetAlbumFunction(AlbumsManager albumsManager) {
    this.albumsManager = albumsManager;
  }

  @Override
  public Observable<AlbumsManager.GetAlbumResult> apply(final AlbumsManager.GetAlbumAction action) {
    // The response goes through RetrofitUtils.responseTransformer with the shared Retrofit before
    // its body is taken through RxUtils.wrapFunction; any failure on the way becomes ERROR with a
    // null album and userId. IN_FLIGHT is emitted first on the subscribing thread, and later
    // results arrive on the main thread.
    return (action.refresh
      ? albumsManager.api.refreshAlbum(action.userId, action.albumId)
      : albumsManager.api.getAlbum(action.userId, action.albumId))
      .compose(RetrofitUtils.responseTransformer(albumsManager.retrofit))
      .flatMap(RxUtils.wrapFunction(response -> response.body()))
      .map(album -> new AlbumsManager.GetAlbumResult(
        TaskResult.Status.SUCCESS,
        null,
        album,
        action.userId))
      .onErrorReturn(throwable -> new AlbumsManager.GetAlbumResult(
        TaskResult.Status.ERROR,
        throwable,
        null,
        null))
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(new AlbumsManager.GetAlbumResult(
        TaskResult.Status.IN_FLIGHT,
        null,
        null,
        null));
  }
}
