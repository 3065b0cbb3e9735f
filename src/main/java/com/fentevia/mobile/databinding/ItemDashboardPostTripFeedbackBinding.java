package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.item_dashboard_post_trip_feedback} layout.
 */
public final class ItemDashboardPostTripFeedbackBinding implements ViewBinding {
  public final CircleImageView avatar;

  public final TextView date;

  public final TextView name;

  /**
   * Avatar, date and name are stored as passed in, with no null check here.
   */
  public ItemDashboardPostTripFeedbackBinding(
      CircleImageView avatar,
      TextView date,
      TextView name) {
    this.avatar = avatar;
    this.date = date;
    this.name = name;
  }

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardPostTripFeedbackBinding bind(View rootView) {
    int id;

    id = R.id.avatar;
    CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date != null) {
        id = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
          return new ItemDashboardPostTripFeedbackBinding(avatar, date, name);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
