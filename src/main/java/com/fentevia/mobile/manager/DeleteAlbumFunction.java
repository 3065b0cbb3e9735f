/*
 * Deletes an album, clears the HTTP cache held by AlbumsManager, and reports the outcome as
 * DeleteAlbumResult items, starting with IN_FLIGHT.
 */
package com.fentevia.mobile.manager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

class DeleteAlbumFunction
  implements Function<AlbumsManager.DeleteAlbumAction, Observable<AlbumsManager.DeleteAlbumResult>> {
  public final AlbumsManager albumsManager;

  public DeleteAlbumFunction(AlbumsManager albumsManager) {
    this.albumsManager = albumsManager;
  }

  @Override
  public Observable<AlbumsManager.DeleteAlbumResult> apply(
    final AlbumsManager.DeleteAlbumAction action) {
    // deleteAlbum takes albumId before userId. The cache is cleared only after the delete
    // completes, and SUCCESS is built only after that; a failure in either step becomes an ERROR
    // result carrying the action's albumId, so the stream completes without an error.
    return albumsManager.api
      .deleteAlbum(action.albumId, action.userId)
      .andThen(Completable.fromRunnable(albumsManager.cacheHolder::clearCache))
      .andThen(Observable.fromCallable(() -> new AlbumsManager.DeleteAlbumResult(
        TaskResult.Status.SUCCESS,
        null,
        action.albumId)))
      .onErrorReturn(throwable -> new AlbumsManager.DeleteAlbumResult(
        TaskResult.Status.ERROR,
        throwable,
        action.albumId))
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(new AlbumsManager.DeleteAlbumResult(
        TaskResult.Status.IN_FLIGHT,
        null,
        action.userId));
  }
}
