package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * Holds the image, texts, more button and positive button of a dashboard feedback card
 * (item_dashboard_app_feedback).
 */
public final class ItemDashboardAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button positiveButton;

  public ItemDashboardAppFeedbackBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageButton moreButton, @NonNull TextView title, @NonNull TextView text,
      @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.image = image;
    this.moreButton = moreButton;
    this.title = title;
    this.text = text;
    this.positiveButton = positiveButton;
  }

  /**
   * Finds each view of the card under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ItemDashboardAppFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new ItemDashboardAppFeedbackBinding(rootView, image, moreButton, title, text,
          positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
