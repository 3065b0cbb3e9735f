/*
 * Holds the image, title and subtitle of a profile couch info row; getRoot climbs from the image
 * to its parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

public final class ItemProfileCouchInfoBinding implements ViewBinding {
  @NonNull
  public final PicassoImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Takes title, subtitle, then image; title and subtitle are both TextViews, so swapping them
   * still compiles.
   */
  public ItemProfileCouchInfoBinding(@NonNull TextView title, @NonNull TextView subtitle,
      @NonNull PicassoImageView image) {
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  /** The outermost view of the layout, reached from image. */
  @Override
  public View getRoot() {
    return (View) image.getParent();
  }
}
