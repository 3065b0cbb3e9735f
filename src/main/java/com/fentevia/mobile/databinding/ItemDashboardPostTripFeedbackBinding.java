package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
