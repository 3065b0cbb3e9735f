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
   * Avatar, date and name are stored as passed in; there is no bind method or null check here.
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
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  public static ItemDashboardPostTripFeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemDashboardPostTripFeedbackBinding(avatar, date, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
