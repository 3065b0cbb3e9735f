/*
 * Keeps typed references to the eight views of a hangout request row, including the accept and
 * dismiss buttons. A caller looks the views up and passes them in, since nothing here finds them.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * Holds the views of a hangout request row (item_explore_request) with its accept and dismiss buttons.
 */
public final class ItemExploreRequestBinding implements ViewBinding {
  @NonNull
  public final Button actionAccept;

  @NonNull
  public final Button actionDismiss;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView from;

  /**
   * This row has a single image, unlike the explore hangout row with its full image and two half
   * images.
   */
  @NonNull
  public final PicassoImageView imageFull;

  @NonNull
  public final TextView others;

  @NonNull
  public final ImageButton profile;

  @NonNull
  public final TextView title;

  public ItemExploreRequestBinding(@NonNull Button actionAccept, @NonNull Button actionDismiss,
      @NonNull TextView distance, @NonNull TextView from, @NonNull PicassoImageView imageFull,
      @NonNull TextView others, @NonNull ImageButton profile, @NonNull TextView title) {
    this.actionAccept = actionAccept;
    this.actionDismiss = actionDismiss;
    this.distance = distance;
    this.from = from;
    this.imageFull = imageFull;
    this.others = others;
    this.profile = profile;
    this.title = title;
  }

  /** The outermost view of the layout, reached from actionAccept. */
  @Override
  @NonNull
  public View getRoot() {
    // Walks up from actionAccept, so that button must sit directly under the row's outermost view.
    return (View) actionAccept.getParent();
  }
}
