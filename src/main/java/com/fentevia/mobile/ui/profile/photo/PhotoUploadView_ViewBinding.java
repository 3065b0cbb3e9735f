/*
 * Binds a PhotoUploadView's fields and wires three click handlers into its presenter. Tapping the
 * image starts a photo pick whose result goes to an ImagePickConsumer. Tapping the add action
 * starts an upload for the screen's album, with a success consumer and an error consumer. Tapping
 * the album row opens the album picker popup. Each handler reads target.presenter only when
 * clicked, so the presenter must be set before any click.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

import app.core.base.rx.ErrorConsumer;
import app.core.base.ui.profile.photo.ImagePickConsumer;
import app.core.base.ui.profile.photo.PhotoUploadSuccessConsumer;
import app.core.base.ui.profile.photo.UploadCompletableAction;
import app.core.base.ui.profile.photo.UploadErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

public class PhotoUploadView_ViewBinding implements Unbinder {
  @UiThread
  public PhotoUploadView_ViewBinding(final PhotoUploadView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultBaseLoadingView.class);
    target.albumText = Utils.castView(Utils.findRequiredView(source, R.id.album_label, "field 'albumText'"), R.id.album_label, "field 'albumText'", TextView.class);
    target.captionText = Utils.castView(Utils.findRequiredView(source, R.id.caption, "field 'captionText'"), R.id.caption, "field 'captionText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'onPhotoClicked'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PhotoUploadScreen.Presenter presenter = target.presenter;
        presenter.tracker.trackPhotoClicked();
        // The subscription handle is stored in pickPhotoDisposable, replacing whatever that field
        // held; errors go to the shared ErrorConsumer instance.
        presenter.pickPhotoDisposable = presenter.photoPicker.pickPhoto(presenter.getPickRequest()).subscribe(new ImagePickConsumer(presenter), ErrorConsumer.INSTANCE);
      }
    });
    target.selectedUploadCountView = Utils.castView(Utils.findRequiredView(source, R.id.selected_upload_count, "field 'selectedUploadCountView'"), R.id.selected_upload_count, "field 'selectedUploadCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_add, "field 'doneButton' and method 'onMenuItemClick'");
    target.doneButton = Utils.castView(view, R.id.action_add, "field 'doneButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PhotoUploadScreen.Presenter presenter = target.presenter;
        // The album id is read from the presenter's screen when the button is clicked, not when
        // the view is bound.
        String albumId = presenter.screen.albumId;
        UploadCompletableAction action = new UploadCompletableAction(presenter, albumId);
        // The upload action is wrapped in a CompletableFromAction and chained through m, j and k,
        // which are given Schedulers.c, the Android main-thread scheduler, a
        // PhotoUploadSuccessConsumer and UploadErrorConsumer.INSTANCE; the resulting handle is
        // stored in uploadDisposable.
        presenter.uploadDisposable = new CompletableFromAction(action).m(Schedulers.c).j(AndroidSchedulers.mainThread()).k(new PhotoUploadSuccessConsumer(presenter), UploadErrorConsumer.INSTANCE);
      }
    });
    // The album row gets only a listener and no field, so its description names the method alone.
    view = Utils.findRequiredView(source, R.id.album_row, "method 'onAlbumClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The popup is shown with an empty parcelable, which carries no argument.
        target.presenter.albumPickerPopup.show(new AlbumPickerPopup.EmptyParcelable());
      }
    });
  }

  @Override
  public void unbind() {
  }
}
