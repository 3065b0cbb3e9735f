package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

public final class ItemProfileAlbumBinding implements ViewBinding {
  @NonNull
  public final PicassoImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView count;

  /**
   * Arguments come as count, thumbnail, title. Title and title are both TextViews, so swapping
   * them still compiles.
   */
  public ItemProfileAlbumBinding(@NonNull TextView count, @NonNull PicassoImageView thumbnail,
      @NonNull TextView title) {
    this.thumbnail = thumbnail;
    this.title = title;
    this.count = count;
  }

  /** The outermost view of the layout, reached from thumbnail. */
  @Override
  public View getRoot() {
    return (View) thumbnail.getParent();
  }
}
