/*
 * Implements a screen for reviewing picked photos, choosing an album and queueing the photos for
 * upload. The screen keeps a Presenter.Data and an AlbumPickerPresenter.Data and parcels them with
 * viewState. Its DaggerModule hands presenterData to the injected Presenter, so both share one
 * mutable object. The Presenter registers a content-picker launcher on scope entry and attaches
 * its two popups in onLoad. It may first request storage permission, and onPermissionsResult then
 * either shows the selection or drops unreadable photos. uploadPhotos queues the images, schedules
 * the upload worker only if queueing succeeds, and leaves the screen without waiting.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.work.WorkManager;

import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.image_upload.ImageQueueProvider;
import com.fentevia.mobile.image_upload.ImageToUpload;
import com.fentevia.mobile.image_upload.ImageUploadQueueExtKt;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.service.upload.ImageUploadWorkerKt;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Singleton;

import timber.log.Timber;

@Layout(R.layout.screen_photo_upload)
@KeyboardOptions(adjustResize = true)
public class PhotoUploadScreen extends PersistentScreen implements Blueprint, Parcelable {

  /**
   * The Presenter writes albumId, albumName and the photo list through this shared object, so its
   * edits are included when the screen is parceled.
   */
  public final Presenter.Data presenterData;
  public final AlbumPickerPresenter.Data albumPickerData;

  public PhotoUploadScreen(String albumId, String albumName, List<Presenter.PhotoToUpload> photos) {
    // The photo list is stored as passed, not copied. onPermissionsResult may call removeIf on it,
    // so the caller's list must support removal.
    presenterData = new Presenter.Data(albumId, albumName, photos);
    albumPickerData = new AlbumPickerPresenter.Data();
  }

  @Override
  public String getMortarScopeName() {
    // The name comes from the class alone, so two PhotoUploadScreen instances get the same scope
    // name.
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * This is a non-static inner class so provideGalleryData can return the enclosing screen's
   * presenterData; a module exists only together with a screen instance.
   */
  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {

    Presenter.Data provideGalleryData() {
      return presenterData;
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    // The two parcelables are read back in this same order by the Parcel constructor, after
    // super(in).
    dest.writeParcelable(presenterData, flags);
    dest.writeParcelable(albumPickerData, flags);
  }

  public static final Parcelable.Creator<PhotoUploadScreen> CREATOR =
      new Parcelable.Creator<PhotoUploadScreen>() {
        public PhotoUploadScreen createFromParcel(Parcel source) {
          return new PhotoUploadScreen(source);
        }

        public PhotoUploadScreen[] newArray(int size) {
          return new PhotoUploadScreen[size];
        }
      };

  public PhotoUploadScreen(Parcel in) {
    super(in);
    presenterData = in.readParcelable(Presenter.Data.class.getClassLoader());
    albumPickerData = in.readParcelable(AlbumPickerPresenter.Data.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<PhotoUploadView> {

    public final CsAccount account;
    public final MainActivityBlueprint.Presenter mainPresenter;

    public final Data data;
    public final KeyboardOwner keyboardOwner;
    public final WorkManager workManager;
    public final ImageQueueProvider imageQueueProvider;

    /**
     * Both popup presenters are created in the constructor; their views are attached in onLoad and
     * detached in dropView.
     */
    public final PopupPresenter<AlbumPickerPopup.EmptyParcelable, ListAlbum> albumPickerPresenter;
    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPresenter;

    public ActivityResultLauncher<String> photoPickerLauncher;

    public Presenter(CsApp application, CsAccount account,
        MainActivityBlueprint.Presenter mainPresenter,
        Data data,
        KeyboardOwner keyboardOwner,
        WorkManager workManager, ImageQueueProvider imageQueueProvider) {
      super(application, mainPresenter);

      this.account = account;
      this.mainPresenter = mainPresenter;
      this.data = data;
      this.keyboardOwner = keyboardOwner;
      this.workManager = workManager;
      this.imageQueueProvider = imageQueueProvider;

      albumPickerPresenter = new PopupPresenter<AlbumPickerPopup.EmptyParcelable, ListAlbum>() {
        @Override public void onPopupResult(ListAlbum picked) {
          // A null result leaves the album unchanged. Otherwise the shared Data is updated, and
          // the label is refreshed only when a view is attached.
          if (picked != null) {
            Presenter.this.data.albumId = picked.getId();
            Presenter.this.data.albumName = picked.getName();
            PhotoUploadView view = Presenter.this.view;
            if (view != null) {
              view.binding.albumLabel.setText(picked.getName());
            }
          }
        }
      };
      confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        @Override public void onPopupResult(Boolean confirmed) {
          // The Boolean can be null; only an explicit true navigates back.
          if (confirmed != null && confirmed) {
            mainPresenter.flowPath.goBack();
          }
        }
      };

      // When no album was given, the "profile" album and its localized name are written into the
      // shared Data, so the default is also parceled with the screen.
      if (this.data.albumId == null) {
        this.data.albumId = "profile";
        this.data.albumName = application.getString(R.string.photo_upload_album_profile_name);
      }
    }

    @Override
    public void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Each scope entry registers under a fresh random key. onExitScope calls unregister
      // unconditionally, so it relies on this registration having run.
      photoPickerLauncher = activityPresenter.getActivity()
          .getActivityResultRegistry()
          .register(UUID.randomUUID().toString(),
              new ActivityResultContracts.GetContent(), new ClickDispatcher(this));
    }

    @Override public void onExitScope() {
      super.onExitScope();
      photoPickerLauncher.unregister();
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
      PhotoUploadView view = this.view;
      if (view == null) {
        return;
      }

      // Popup views are attached only when a view exists; an early return here skips everything
      // else as well.
      albumPickerPresenter.takeView(view.getAlbumPickerPopup());
      confirmerPresenter.takeView(view.getConfirmerPopup());

      List<PhotoToUpload> selection = data.photos;

      // Up to API 30, photos from files or external storage need the read permission
      if (selection != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        boolean needsPermissions = !PlatformUtils.hasPermission(this.application,
            Manifest.permission.READ_EXTERNAL_STORAGE);
        if (needsPermissions) {
          boolean permissionNeeded = false;
          for (PhotoToUpload photo : selection) {
            Uri uri = photo.uri;
            boolean notVirtual = "file".equals(uri.getScheme())
                || uri.toString().contains("external");
            if (notVirtual) {
              permissionNeeded = true;
              break;
            }
          }
          if (permissionNeeded) {
            Activity activity = activityPresenter.findActivity();
            ActivityCompat
                .requestPermissions(activity,
                    new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                    14);
            return;
          }
        }
      }

      view.showSelection(data.albumName, data.title, data.photos);
    }

    /**
     * Queues every photo of the selection for the chosen album, with the caption, and schedules
     * ImageUploadWorker once they are in the queue; the upload runs there, so the screen is left
     * at once.
     */
    public void uploadPhotos() {
      List<ImageToUpload> images = new ArrayList<>();
      // Each photo becomes a ProfilePhoto carrying its uri string, the account's userId, the
      // chosen albumId and the title, with a null title replaced by "".
      for (PhotoToUpload photo : data.photos) {
        images.add(new ImageToUpload.ProfilePhoto(photo.uri.toString(), null, false,
            account.userId, false, data.albumId, data.title == null ? "" : data.title));
      }
      // handle runs once queueing completes. A failure is only logged and no worker is scheduled;
      // the null return value is unused.
      ImageUploadQueueExtKt.addAllAsFuture(imageQueueProvider, images).handle((unit, error) -> {
        if (error != null) {
          Timber.e(error, "Unable to queue photos for upload");
        } else {
          ImageUploadWorkerKt.scheduleImageUpload(workManager);
        }
        return null;
      });
      // Navigation happens immediately and does not wait for the queueing future.
      mainPresenter.flowPath.goBack();
    }

    @Override
    public boolean handlesBackPress() {
      // Always returns true so the back press is consumed; the screen closes only through the
      // confirmer's positive result.
      Context context = this.application;
      confirmerPresenter.show(new ConfirmerPopup.Confirmation(null,
          context.getString(R.string.photo_upload_confirmer_abort_message),
          context.getString(R.string.photo_upload_confirmer_abort_confrim)));
      return true;
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      switch (requestCode) {
        case 14: {
          if (PlatformUtils.isPermissionGranted(permissions, grantResults,
              Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PhotoUploadView view = this.view;
            if (view == null) {
              return;
            }
            view.showSelection(data.albumName, data.title, data.photos);
          } else {
            // Without the permission, drop the photos that can't be read
            this.data.photos.removeIf(photoToUpload -> {
              Uri uri = photoToUpload.uri;
              return "file".equals(uri.getScheme()) || uri.toString().contains("external");
            });
            PhotoUploadView view = this.view;
            if (view == null) {
              return;
            }
            List<PhotoToUpload> photos = this.data.photos;
            // Example: of three photos, two with "file" uris and one content uri without
            // "external", one remains and is shown; if none remain the screen closes.
            if (photos.size() == 0) {
              mainPresenter.flowPath.goBack();
            } else {
              view.showSelection(data.albumName, data.title, photos);
            }
          }
        }
      }
    }

    @Override
    public void takeView(PhotoUploadView view) {
      super.takeView(view);
    }

    @Override
    public void dropView(PhotoUploadView view) {
      // The popups are detached before super.dropView, mirroring the takeView calls in onLoad.
      albumPickerPresenter.dropView(view.getAlbumPickerPopup());
      confirmerPresenter.dropView(view.getConfirmerPopup());
      super.dropView(view);
    }

    /**
     * This is mutable state shared between screen and Presenter; title is written to the parcel
     * but no shown code besides the parcel reader sets it.
     */
    public static class Data implements Parcelable {

      public String title;

      public final List<PhotoToUpload> photos;

      public String albumId;
      public String albumName;

      public Data(String albumId, String albumName, List<PhotoToUpload> photos) {
        this.photos = photos;
        this.albumId = albumId;
        this.albumName = albumName;
      }

      @Override public int describeContents() {
        return 0;
      }

      /**
       * The write order albumId, albumName, title, photos must match the reads in the Parcel
       * constructor.
       */
      @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
        dest.writeString(this.albumName);
        dest.writeString(this.title);
        dest.writeList(this.photos);
      }

      public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override public Data createFromParcel(Parcel source) {
          return new Data(source);
        }

        @Override public Data[] newArray(int size) {
          return new Data[size];
        }
      };

      public Data(Parcel in) {
        this.albumId = in.readString();
        this.albumName = in.readString();
        this.title = in.readString();
        // The list is restored as an ArrayList, which supports the removeIf used after a
        // permission denial.
        this.photos = in.readArrayList(Data.class.getClassLoader());
      }
    }

    public static class PhotoToUpload implements Parcelable {

      public Uri uri;
      public boolean selected;

      public PhotoToUpload(boolean selected, Uri uri) {
        this.uri = uri;
        this.selected = selected;
      }

      public PhotoToUpload() {
      }

      @Override public int describeContents() {
        return 0;
      }

      @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.uri, flags);
        // selected is stored as one byte; on reading, any nonzero byte becomes true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
      }

      public static final Creator<PhotoToUpload> CREATOR = new Creator<PhotoToUpload>() {
        @Override public PhotoToUpload createFromParcel(Parcel source) {
          // The no-arg constructor is used here, and the fields are then filled in the order
          // writeToParcel wrote them.
          PhotoToUpload photoToUpload = new PhotoToUpload();
          photoToUpload.uri = source.readParcelable(Uri.class.getClassLoader());
          photoToUpload.selected = source.readByte() != 0;
          return photoToUpload;
        }

        @Override public PhotoToUpload[] newArray(int size) {
          return new PhotoToUpload[size];
        }
      };
    }
  }

}
