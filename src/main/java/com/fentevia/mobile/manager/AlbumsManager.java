/*
 * Puts the album calls of the service API behind stream transformers. Each public method takes a
 * stream of Action objects and flatMaps it through a Function class that holds this manager and
 * reads its api, account, retrofit or cacheHolder. Action classes carry the request inputs, and
 * Result classes extend TaskResult with the album data for each status. Because flatMap is used,
 * requests from overlapping actions can run at once and their results interleave.
 */
package com.fentevia.mobile.manager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Album;
import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.mobile.data.HttpCacheHolder;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton public class AlbumsManager {
  /**
   * GetAlbumsFunction compares its userId with the requested user.
   */
  public final CsAccount account;
  public final FenteviaServiceAPI api;
  public final Retrofit retrofit;
  /**
   * DeleteAlbumFunction clears it after a delete call completes.
   */
  public final HttpCacheHolder cacheHolder;

  public AlbumsManager(CsAccount account, FenteviaServiceAPI api, Retrofit retrofit,
      HttpCacheHolder cacheHolder) {
    this.account = account;
    this.api = api;
    this.retrofit = retrofit;
    this.cacheHolder = cacheHolder;
  }

  /**
   * Each of these turns a stream of actions into the results of the matching Function, in the
   * form that Observable.compose takes (for example {@code action.compose(albumsManager::getAlbum)}).
   */
  public Observable<GetAlbumResult> getAlbum(Observable<GetAlbumAction> actions) {
    return actions.flatMap(new GetAlbumFunction(this));
  }

  public Observable<GetAlbumsResult> getAlbums(Observable<GetAlbumsAction> actions) {
    return actions.flatMap(new GetAlbumsFunction(this));
  }

  public Observable<CreateAlbumResult> createAlbum(Observable<CreateAlbumAction> actions) {
    return actions.flatMap(new CreateAlbumFunction(this));
  }

  public Observable<UpdateAlbumResult> updateAlbum(Observable<UpdateAlbumAction> actions) {
    return actions.flatMap(new UpdateAlbumFunction(this));
  }

  public Observable<DeleteAlbumResult> deleteAlbum(Observable<DeleteAlbumAction> actions) {
    return actions.flatMap(new DeleteAlbumFunction(this));
  }

  public static class UpdateAlbumAction {
    public final String userId;
    public final Album album;

    /**
     * The Album is built from albumId and title, and UpdateAlbumFunction reads the id back from it
     * for the request path.
     */
    public UpdateAlbumAction(String userId, String albumId, String title) {
      this.userId = userId;
      this.album = Album.create(albumId, title);
    }
  }

  public static class UpdateAlbumResult extends TaskResult {
    public final Album album;

    public UpdateAlbumResult(Status status, Throwable error, Album album) {
      super(status, error);
      this.album = album;
    }
  }

  public static class GetAlbumAction {
    public final String userId;
    public final String albumId;
    public final boolean refresh;

    /**
     * When refresh is true, GetAlbumFunction calls refreshAlbum instead of getAlbum.
     */
    public GetAlbumAction(String userId, String albumId, boolean refresh) {
      this.userId = userId;
      this.albumId = albumId;
      this.refresh = refresh;
    }
  }

  /**
   * On SUCCESS both album and userId are set; on IN_FLIGHT and ERROR both are null.
   */
  public static class GetAlbumResult extends TaskResult {
    public final Album album;
    public final String userId;

    public GetAlbumResult(Status status, Throwable error, Album album, String userId) {
      super(status, error);
      this.album = album;
      this.userId = userId;
    }
  }

  public static class DeleteAlbumAction {
    public final String userId;
    public final String albumId;

    public DeleteAlbumAction(String userId, String albumId) {
      this.userId = userId;
      this.albumId = albumId;
    }
  }

  public static class DeleteAlbumResult extends TaskResult {
    public final String albumId;

    /**
     * On SUCCESS and ERROR, albumId is the action's albumId.
     */
    public DeleteAlbumResult(Status status, Throwable error, String albumId) {
      super(status, error);
      this.albumId = albumId;
    }
  }

  public static class CreateAlbumAction {
    public final String userId;
    public final Album album;

    /**
     * The Album has a null id; the created album comes back as a ListAlbum in CreateAlbumResult.
     */
    public CreateAlbumAction(String userId, String title) {
      this.userId = userId;
      this.album = Album.create(null, title);
    }
  }

  public static class CreateAlbumResult extends TaskResult {
    public final ListAlbum album;

    public CreateAlbumResult(Status status, Throwable error, ListAlbum album) {
      super(status, error);
      this.album = album;
    }
  }

  public static class GetAlbumsAction {
    public final String userId;
    public final String cursor;

    /**
     * A null cursor asks for the first page, and GetAlbumsFunction derives firstPage from it.
     */
    public GetAlbumsAction(String userId, String cursor) {
      this.userId = userId;
      this.cursor = cursor;
    }
  }

  public static class GetAlbumsResult extends TaskResult {
    /**
     * True when the request's cursor was null, on IN_FLIGHT, SUCCESS and ERROR results alike.
     */
    public final boolean firstPage;
    public final String userId;
    public final List<ListAlbum> albums;

    public GetAlbumsResult(Status status, Throwable error, boolean firstPage, String userId,
        List<ListAlbum> albums) {
      super(status, error);
      this.firstPage = firstPage;
      this.userId = userId;
      this.albums = albums;
    }
  }
}
