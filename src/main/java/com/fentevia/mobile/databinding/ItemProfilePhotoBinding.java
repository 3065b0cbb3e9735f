/*
 * Holds the photo image, its overlay and a ProfilePhotoItem for one profile photo row; the root
 * comes from the image's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.profile.ProfilePhotoItem;
import com.fentevia.mobile.ui.view.PicassoImageView;

public final class ItemProfilePhotoBinding implements ViewBinding {
  @NonNull
  public final PicassoImageView image;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ProfilePhotoItem photoItem;

  /**
   * Argument order is overlay, image, photoItem; the assignments below run in reverse, which does
   * not matter as none depends on another.
   */
  public ItemProfilePhotoBinding(@NonNull ImageView overlay, @NonNull PicassoImageView image,
      @NonNull ProfilePhotoItem photoItem) {
    this.photoItem = photoItem;
    this.overlay = overlay;
    this.image = image;
  }

  /** The outermost view of the layout, reached from image. */
  @Override
  public View getRoot() {
    return (View) image.getParent();
  }
}
