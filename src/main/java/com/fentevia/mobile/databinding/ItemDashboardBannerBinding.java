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

  public final TextView text;

  public final TextView title;

  /**
   * Image, text and title are stored as given; this class neither finds them nor checks them
   * for null.
   */
  public ItemDashboardBannerBinding(
      PicassoImageView image,
      TextView text,
      TextView title) {
    this.image = image;
    this.text = text;
    this.title = title;
  }

  /**
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  public static ItemDashboardBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      PicassoImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDashboardBannerBinding(image, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from image. */
  @Override
  public View getRoot() {
    return (View) image.getParent();
  }
}
