package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * A view binding for the {@code R.layout.item_dashboard_banner} layout.
 */
public final class ItemDashboardBannerBinding implements ViewBinding {
  public final PicassoImageView image;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Image, subtitle and title are stored as given; this class neither finds them nor checks them
   * for null.
   */
  public ItemDashboardBannerBinding(
      PicassoImageView image,
      TextView subtitle,
      TextView title) {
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
