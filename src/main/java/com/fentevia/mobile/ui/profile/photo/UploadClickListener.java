package com.fentevia.mobile.ui.profile.photo;

import android.view.View;


/**
 * The clicks of PhotoUploadView. action tells them apart: 0 the toolbar's navigation button, which
 * asks before leaving like back does; 1 the add button, which queues the upload; 2 the album row,
 * which opens the album picker; 3 the photo, which picks another one.
 */
public class UploadClickListener implements View.OnClickListener {
  public final PhotoUploadView view;
  public final int action;

  public UploadClickListener(PhotoUploadView view, int action) {
    this.view = view;
    this.action = action;
  }

  @Override public void onClick(View v) {
    PhotoUploadScreen.Presenter presenter = view.presenter;
    switch (action) {
      case 0:
        presenter.handlesBackPress();
        break;
      case 1:
        presenter.uploadPhotos();
        break;
      case 2:
        presenter.albumPickerPresenter.show(new AlbumPickerPopup.EmptyParcelable());
        break;
      case 3:
        // The system picker, limited to images.
        presenter.photoPickerLauncher.launch("image/*");
        break;
      default:
        break;
    }
  }
}
