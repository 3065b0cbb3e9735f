/*
 * Opens the system document picker for one image and returns a stream of the picked results.
 * pickPhoto first builds an Observable from the presenter's activity results, then launches the
 * chooser, and hands the stream back for the caller to subscribe to.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseActivity;

import io.reactivex.Observable;

public class PhotoPickerHelper {
  public final MainActivityBlueprint.Presenter presenter;

  public PhotoPickerHelper(MainActivityBlueprint.Presenter presenter) {
    this.presenter = presenter;
  }

  public final Observable pickPhoto(BaseActivity activity) {
    // The pipeline is built on presenter.activityResults before the picker is launched; its
    // filter, map and doOnNext stages apply to whatever that stream later emits.
    final Observable observable = presenter.activityResults
        .filter(new androidx.camera.video.b_2())
        .map(new PhotoResultFunction(4))
        .doOnNext(new PhotoResultConsumer(1, activity));

    final Intent intent = new Intent();
    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.setType("image/*");

    String title = activity.getString(R.string.gallery_choose_picture);
    try {
      // If no app can handle the intent, a toast is shown and the same Observable is still
      // returned.
      activity.startActivityForResult(Intent.createChooser(intent, title), 9913);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, R.string.no_intent_handler, Toast.LENGTH_LONG)
          .show();
    }

    return observable;
  }
}
