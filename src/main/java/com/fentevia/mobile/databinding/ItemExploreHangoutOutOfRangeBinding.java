/*
 * Keeps typed references to the seven views of an explore hangout row shown when the hangout is
 * out of range. The caller finds the views and passes them to the constructor, since nothing here
 * looks them up.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * Holds the views of an explore hangout row that lies out of range
 * (item_explore_hangout_out_of_range).
 */
public final class ItemExploreHangoutOutOfRangeBinding implements ViewBinding {
  @NonNull
  public final TextView distance;

  /**
   * Unlike the in-range row, these images are CircleImageViews, and this row has no button, from
   * text or participants overlay.
   */
  @NonNull
  public final CircleImageView imageFull;

  @NonNull
  public final CircleImageView imageHalf1;

  @NonNull
  public final CircleImageView imageHalf2;

  @NonNull
  public final TextView others;

  @NonNull
  public final ImageButton profile;

  @NonNull
  public final TextView title;

  public ItemExploreHangoutOutOfRangeBinding(@NonNull TextView distance,
      @NonNull CircleImageView imageFull, @NonNull CircleImageView imageHalf1,
      @NonNull CircleImageView imageHalf2, @NonNull TextView others, @NonNull ImageButton profile,
      @NonNull TextView title) {
    this.distance = distance;
    this.imageFull = imageFull;
    this.imageHalf1 = imageHalf1;
    this.imageHalf2 = imageHalf2;
    this.others = others;
    this.profile = profile;
    this.title = title;
  }

  /** The outermost view of the layout, reached from distance. */
  @Override
  @NonNull
  public View getRoot() {
    // distance must be a direct child of the outermost view, because its parent is taken as the
    // root.
    return (View) distance.getParent();
  }
}
