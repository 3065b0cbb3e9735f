package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

public final class ItemProfileAlbumBinding implements ViewBinding {
  @NonNull
  public final PicassoImageView cover;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments come as title, cover, subtitle. Title and subtitle are both TextViews, so swapping
   * them still compiles.
   */
  public ItemProfileAlbumBinding(@NonNull TextView title, @NonNull PicassoImageView cover,
      @NonNull TextView subtitle) {
    this.cover = cover;
    this.subtitle = subtitle;
    this.title = title;
  }

  /** The outermost view of the layout, reached from cover. */
  @Override
  public View getRoot() {
    return (View) cover.getParent();
  }
}
