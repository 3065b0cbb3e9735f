/*
 * Fetches one page of a user's albums and turns it into GetAlbumsResult items, each marked with
 * whether it is the first page.
 */
package com.fentevia.mobile.manager;

import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.data.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

class GetAlbumsFunction
  implements Function<AlbumsManager.GetAlbumsAction, Observable<AlbumsManager.GetAlbumsResult>> {
  public final AlbumsManager albumsManager;

  public GetAlbumsFunction(AlbumsManager albumsManager) {
    this.albumsManager = albumsManager;
  }

  @Override
  public Observable<AlbumsManager.GetAlbumsResult> apply(final AlbumsManager.GetAlbumsAction action) {
    // For example, a null cursor gives firstPage true on every result, while a cursor from an
    // earlier page gives false.
    final boolean isFirstPage = action.cursor == null;
    // userId must not be null, because equals is called on it before the request is made.
    final boolean owner = action.userId.equals(albumsManager.account.userId);
    // The second map rebuilds the result with firstPage set to isFirstPage and keeps the albums,
    // so a SUCCESS item carries isFirstPage; ERROR keeps userId and firstPage so a screen can tell
    // which page failed.
    return albumsManager.api
      .getAlbums(action.userId, action.cursor)
      .compose(RetrofitUtils.responseTransformer(albumsManager.retrofit))
      .flatMap(RxUtils.wrapFunction(response -> response.body()))
      .map(albums -> new AlbumsManager.GetAlbumsResult(
        TaskResult.Status.SUCCESS,
        null,
        !owner && isFirstPage,
        action.userId,
        albums))
      .map(result -> new AlbumsManager.GetAlbumsResult(
        TaskResult.Status.SUCCESS,
        null,
        isFirstPage,
        action.userId,
        result.albums))
      .onErrorReturn(throwable -> new AlbumsManager.GetAlbumsResult(
        TaskResult.Status.ERROR,
        throwable,
        isFirstPage,
        action.userId,
        null))
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(new AlbumsManager.GetAlbumsResult(
        TaskResult.Status.IN_FLIGHT,
        null,
        isFirstPage,
        null,
        null));
  }
}
