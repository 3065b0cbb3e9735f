/*
 * Turns one CreateAlbumAction into a short result stream: an IN_FLIGHT result first, then either
 * SUCCESS with the created ListAlbum or ERROR with the throwable.
 */
package com.fentevia.mobile.manager;

import com.fentevia.mobile.data.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

class CreateAlbumFunction
  implements Function<AlbumsManager.CreateAlbumAction, Observable<AlbumsManager.CreateAlbumResult>> {
  public final AlbumsManager albumsManager;

  public CreateAlbumFunction(AlbumsManager albumsManager) {
    this.albumsManager = albumsManager;
  }

  /**
   * startWith comes after observeOn, so IN_FLIGHT is emitted on the subscribing thread as soon as
   * the stream is subscribed, and the later result arrives on the main thread; onErrorReturn ends
   * the stream normally, so the outer flatMap keeps serving later actions.
   */
  @Override
  public Observable<AlbumsManager.CreateAlbumResult> apply(
    final AlbumsManager.CreateAlbumAction action) {
    // The body goes straight to the SUCCESS result, without the RetrofitUtils.responseTransformer
    // step the get functions apply. Errors become ERROR results.
    return albumsManager.api
      .createAlbum(action.userId, action.album)
      .map(
        album -> new AlbumsManager.CreateAlbumResult(TaskResult.Status.SUCCESS, null, album))
      .onErrorReturn(throwable -> new AlbumsManager.CreateAlbumResult(
        TaskResult.Status.ERROR,
        throwable,
        null))
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(new AlbumsManager.CreateAlbumResult(
        TaskResult.Status.IN_FLIGHT,
        null,
        null));
  }
}
