/*
 * Describes one photo upload that can be kept in a queue and run later, either into a user's album
 * or to an event. execute parses the stored URI string and runs upload. The file goes to AWS
 * through awsManager, then the returned key is registered with the Fentevia API. The callback
 * hears onPhotoUploaded and onFinished(true), or onFinished(false) on any error. context, api and
 * awsManager are transient and must be set again before execute.
 */
package com.fentevia.mobile.data.upload;

import android.content.Context;
import android.net.Uri;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.mobile.manager.AwsManager;
import com.fentevia.mobile.util.Preconditions;
import com.squareup.tape.Task;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import timber.log.Timber;

public class ImageUploadTask implements Task<ImageUploadTask.Callback> {
  public final String uriString;
  public final String eventId;
  public final String userId;
  public final String albumId;
  public final String caption;
  /**
   * eventFlag holds the flag passed to the event constructor. isEventUpload records which
   * constructor ran and selects the API call.
   */
  public final Boolean eventFlag;
  public final Boolean isEventUpload;
  public transient PublishProcessor progressProcessor;
  public transient LambdaSubscriber subscriber;
  public transient Disposable disposable;
  /**
   * Not transient, so Gson keeps it with the saved task; it turns true only after a successful
   * upload.
   */
  public boolean uploaded;
  public transient Context context;
  public transient FenteviaServiceAPI api;
  public transient AwsManager awsManager;

  /**
   * Album upload: Preconditions rejects a null uri, userId or albumId, while caption may be null.
   */
  public ImageUploadTask(Uri uri, String userId, String albumId, String caption) {
    Preconditions.checkNotNullWithMessage(uri, "Uri shouldn't be null");
    Preconditions.checkNotNullWithMessage(userId, "UserId shouldn't be null");
    Preconditions.checkNotNullWithMessage(albumId, "AlbumId shouldn't be null");
    this.uriString = uri.toString();
    this.userId = userId;
    this.albumId = albumId;
    this.caption = caption;
    this.isEventUpload = false;
    this.eventId = null;
    this.eventFlag = null;
  }

  /**
   * Event upload: the isEventUpload argument is stored in eventFlag, while the isEventUpload field
   * is always true here.
   */
  public ImageUploadTask(Uri uri, String userId, String eventId, Boolean isEventUpload) {
    Preconditions.checkNotNullWithMessage(uri, "Uri shouldn't be null");
    Preconditions.checkNotNullWithMessage(userId, "User id shouldn't be null");
    Preconditions.checkNotNullWithMessage(eventId, "Event id shouldn't be null");
    this.uriString = uri.toString();
    this.userId = userId;
    this.eventId = eventId;
    this.albumId = null;
    this.caption = null;
    this.eventFlag = isEventUpload;
    this.isEventUpload = true;
  }

  @Override public void execute(final Callback callback) {
    final Uri uri = Uri.parse(uriString);
    // The subscription is kept in disposable. On success the photo's id is passed as the remote
    // key, and onPhotoUploaded runs before onFinished(true).
    disposable = upload(uri).subscribe(
        uploadedPhoto -> {
          uploaded = true;
          callback.onPhotoUploaded(uriString, uploadedPhoto.getId(), uploadedPhoto);
          callback.onFinished(true);
        }, throwable -> {
          Timber.e(throwable, "Error uploading photo. %s", uri.getPath());
          callback.onFinished(false);
        });
  }

  /**
   * All steps, including the blocking AWS upload in map, run on the io scheduler. The AWS key from
   * that step is passed on to the Fentevia API.
   */
  public final Single<Photo> upload(Uri uri) {
    return Single.just(uri)
        .subscribeOn(Schedulers.io())
        .flatMap(this::toFileInfo)
        .map(this::uploadFileInfoToAws)
        .flatMap(this::uploadProcessedPhotoToCs);
  }

  private Single<FileInfo> toFileInfo(Uri uri) {
    // The file is always marked as not temporary, so uploadFileInfoToAws never deletes it. Its
    // path comes straight from uri.getPath().
    return Single.just(new FileInfo(new File(uri.getPath()), false));
  }

  private String uploadFileInfoToAws(FileInfo fileInfo) {
    String key = awsManager.upload(fileInfo.file);
    // Only a temporary file is deleted, and only after the upload has returned its key.
    if (fileInfo.temporary) {
      fileInfo.file.delete();
    }
    return key;
  }

  private Single<Photo> uploadProcessedPhotoToCs(String key) {
    // An event upload calls addEventPhoto, which takes no album or caption; otherwise addPhoto
    // receives the album id and caption.
    return isEventUpload
        ? api.addEventPhoto(userId, eventId, key)
        : api.addPhoto(userId, albumId, key, caption);
  }

  public static class Factory {
  }

  public interface Callback {
    void onProgress(long uploaded, long length);

    void onFinished(boolean success);

    void onPhotoUploaded(String uri, String remoteKey, Photo photo);
  }

  /**
   * Pairs the file to send with whether it may be deleted once uploaded.
   */
  public static class FileInfo {
    public final File file;
    public final boolean temporary;

    public FileInfo(File file, boolean temporary) {
      this.file = file;
      this.temporary = temporary;
    }
  }
}
