package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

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

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardBannerBinding bind(View rootView) {
    int id;

    id = R.id.image;
    PicassoImageView image = (PicassoImageView) ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          return new ItemDashboardBannerBinding(image, subtitle, title);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from image. */
  @Override
  public View getRoot() {
    return (View) image.getParent();
  }
}
