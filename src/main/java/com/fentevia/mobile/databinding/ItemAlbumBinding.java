package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * A view binding for the {@code R.layout.item_album} layout.
 */
public final class ItemAlbumBinding implements ViewBinding {
  public final TextView albumCount;

  public final PicassoImageView albumCover;

  public final TextView albumTitle;

  /**
   * Stores the three album views as given; nothing here finds them in the layout or checks them
   * for null.
   */
  public ItemAlbumBinding(
      TextView albumCount,
      PicassoImageView albumCover,
      TextView albumTitle) {
    this.albumCount = albumCount;
    this.albumCover = albumCover;
    this.albumTitle = albumTitle;
  }

  /** The outermost view of the layout, reached from albumCount. */
  @Override
  public View getRoot() {
    return (View) albumCount.getParent();
  }
}
