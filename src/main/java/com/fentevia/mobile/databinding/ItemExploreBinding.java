package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

public final class ItemExploreBinding implements ViewBinding {
  @NonNull
  public final PicassoImageView image;

  @NonNull
  public final TextView title;

  /**
   * Holds the image and title views of one explore item. Both are fixed at construction.
   */
  public ItemExploreBinding(@NonNull PicassoImageView image, @NonNull TextView title) {
    this.image = image;
    this.title = title;
  }

  /** The outermost view of the layout, reached from image. */
  @Override
  public View getRoot() {
    return (View) image.getParent();
  }
}
