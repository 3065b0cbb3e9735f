/*
 * Keeps typed references to the ten views of an explore hangout row, so adapter code can fill them
 * without looking each one up. There is no bind method: a caller finds the views and passes them
 * in. The @NonNull marks are not checked here at runtime.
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
 * Holds the views of an explore hangout row (item_explore_hangout). participantsOverlay is a nested
 * binding for the avatars drawn over the image.
 */
public final class ItemExploreHangoutBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView from;

  @NonNull
  public final PicassoImageView imageFull;

  @NonNull
  public final PicassoImageView imageHalf1;

  @NonNull
  public final PicassoImageView imageHalf2;

  @NonNull
  public final TextView others;

  /**
   * This is a nested binding rather than a view, so the overlay's own views are reached through
   * it.
   */
  @NonNull
  public final ViewParticipantsOverlayBinding participantsOverlay;

  @NonNull
  public final ImageButton profile;

  @NonNull
  public final TextView title;

  public ItemExploreHangoutBinding(@NonNull Button button, @NonNull TextView distance,
      @NonNull TextView from, @NonNull PicassoImageView imageFull,
      @NonNull PicassoImageView imageHalf1, @NonNull PicassoImageView imageHalf2,
      @NonNull TextView others, @NonNull ViewParticipantsOverlayBinding participantsOverlay,
      @NonNull ImageButton profile, @NonNull TextView title) {
    this.button = button;
    this.distance = distance;
    this.from = from;
    this.imageFull = imageFull;
    this.imageHalf1 = imageHalf1;
    this.imageHalf2 = imageHalf2;
    this.others = others;
    this.participantsOverlay = participantsOverlay;
    this.profile = profile;
    this.title = title;
  }

  /** The outermost view of the layout, reached from button. */
  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent of button, so the button must be placed directly under the row's
    // outermost view.
    return (View) button.getParent();
  }
}
