package com.fentevia.mobile.manager;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.api.util.RetrofitUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Loads the photos of one album page by page. Each nested Action is one request input, and each
 * Result carries one emitted status.
 */
@Singleton public class PhotosManager {
  public final FenteviaServiceAPI api;
  public final Retrofit retrofit;

  public PhotosManager(FenteviaServiceAPI api, Retrofit retrofit) {
    this.api = api;
    this.retrofit = retrofit;
  }

  /**
   * Emits IN_FLIGHT, then SUCCESS with the page's photos and the next page (null on the last
   * page), or ERROR, on the main thread. Used as {@code action.compose(photosManager::getPhotos)}.
   */
  public Observable<GetPhotosResult> getPhotos(Observable<GetPhotosAction> actions) {
    return actions.flatMap(action -> {
      final boolean firstPage = action.cursor == null;
      return api.getPhotos(action.userId, action.albumId, action.cursor)
        .compose(RetrofitUtils.<List<Photo>>responseTransformer(retrofit))
        .map(response -> new GetPhotosResult(TaskResult.Status.SUCCESS, null, firstPage,
          response.body(), FenteviaApiUtils.getNextPageStr(response)))
        .onErrorReturn(throwable -> new GetPhotosResult(TaskResult.Status.ERROR, throwable,
          firstPage, null, null))
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(new GetPhotosResult(TaskResult.Status.IN_FLIGHT, null, firstPage, null, null));
    });
  }

  public static class GetPhotosAction {
    public final String userId;
    public final String albumId;
    /**
     * A null cursor marks a request for the first page.
     */
    public final String cursor;

    public GetPhotosAction(String userId, String albumId, String cursor) {
      this.userId = userId;
      this.albumId = albumId;
      this.cursor = cursor;
    }
  }

  public static class GetPhotosResult extends TaskResult {
    /**
     * True when the request had no cursor.
     */
    public final boolean firstPage;
    public final List<Photo> photos;
    public final String nextPage;

    public GetPhotosResult(Status status, Throwable error, boolean firstPage, List<Photo> photos,
        String nextPage) {
      super(status, error);
      this.firstPage = firstPage;
      this.photos = photos;
      this.nextPage = nextPage;
    }
  }
}
