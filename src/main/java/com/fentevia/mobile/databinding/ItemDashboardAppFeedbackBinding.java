package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * A view binding for the {@code R.layout.item_dashboard_app_feedback} layout.
 */
public final class ItemDashboardAppFeedbackBinding implements ViewBinding {
  public final ImageView image;

  public final View moreButton;

  public final Button positiveButton;

  public final TextView text;

  public final TextView title;

  /**
   * The views are stored as given, with no null check here.
   */
  public ItemDashboardAppFeedbackBinding(
      ImageView image,
      View moreButton,
      Button positiveButton,
      TextView text,
      TextView title) {
    this.image = image;
    this.moreButton = moreButton;
    this.positiveButton = positiveButton;
    this.text = text;
    this.title = title;
  }

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardAppFeedbackBinding bind(View rootView) {
    int id;

    id = R.id.image;
    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.more_button;
      View moreButton = (View) ViewBindings.findChildViewById(rootView, id);
      if (moreButton != null) {
        id = R.id.positive_button;
        Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (positiveButton != null) {
          id = R.id.text;
          TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (text != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              return new ItemDashboardAppFeedbackBinding(image, moreButton, positiveButton, text, title);
            }
          }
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
