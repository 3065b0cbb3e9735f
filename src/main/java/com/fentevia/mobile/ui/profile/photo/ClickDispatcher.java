package com.fentevia.mobile.ui.profile.photo;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * The photo picker's result for PhotoUploadScreen: a picked photo replaces the selection and is
 * shown; a null uri (the picker closed without a choice) keeps the selection.
 */
public class ClickDispatcher implements ActivityResultCallback<Uri> {
  public final PhotoUploadScreen.Presenter presenter;

  public ClickDispatcher(PhotoUploadScreen.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onActivityResult(Uri uri) {
    if (uri == null) {
      return;
    }
    PhotoUploadScreen.Presenter.Data data = presenter.data;
    data.photos.clear();
    data.photos.add(new PhotoUploadScreen.Presenter.PhotoToUpload(true, uri));
    PhotoUploadView view = presenter.getView();
    if (view != null) {
      view.showSelection(data.albumName, data.title, data.photos);
    }
  }
}
