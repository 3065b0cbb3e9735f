/*
 * Holds the avatar, dates, location and name views of a dashboard user-visit item. bind finds all
 * four under the given root, in that order, and fails on the first one missing; getRoot reaches
 * the root through avatar's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.item_dashboard_user_visit} layout.
 */
public final class ItemDashboardUserVisitBinding implements ViewBinding {
  public final CircleImageView avatar;

  public final TextView dates;

  public final TextView location;

  public final TextView name;

  public ItemDashboardUserVisitBinding(
      CircleImageView avatar,
      TextView dates,
      TextView location,
      TextView name) {
    this.avatar = avatar;
    this.dates = dates;
    this.location = location;
    this.name = name;
  }

  public static ItemDashboardUserVisitBinding bind(View rootView) {
    // Carries the id of the current lookup so the exception can name the view that was missing: if
    // only name is absent, id is R.id.name when the chain stops.
    int id;

    id = R.id.avatar;
    CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.dates;
      TextView dates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dates != null) {
        id = R.id.location;
        TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (location != null) {
          id = R.id.name;
          TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (name != null) {
            LinearLayout root = (LinearLayout) rootView;
            return new ItemDashboardUserVisitBinding(avatar, dates, location, name);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    // Null when avatar has no parent.
    return (View) avatar.getParent();
  }
}
