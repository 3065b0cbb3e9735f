/*
 * Binds the item_dashboard_hangout_around layout, whose root is a HangoutAroundItemView, to six
 * child views. bind looks the children up one by one and only then casts the root, so a missing
 * child is reported before any cast. getRoot returns the stored root directly instead of climbing
 * from a child's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.dashboard.HangoutAroundItemView;
import com.fentevia.mobile.ui.view.LinearSizeLayout;

/**
 * A view binding for the {@code R.layout.item_dashboard_hangout_around} layout.
 */
public final class ItemDashboardHangoutAroundBinding implements ViewBinding {
  public final HangoutAroundItemView rootView;

  public final LinearSizeLayout avatars;

  public final TextView hangoutAroundText;

  public final TextView hangoutHow;

  public final ImageView hangoutHowEdit;

  public final Button letsHangout;

  public final FrameLayout wantToLayout;

  public ItemDashboardHangoutAroundBinding(
      HangoutAroundItemView rootView,
      LinearSizeLayout avatars,
      TextView hangoutAroundText,
      TextView hangoutHow,
      ImageView hangoutHowEdit,
      Button letsHangout,
      FrameLayout wantToLayout) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.hangoutAroundText = hangoutAroundText;
    this.hangoutHow = hangoutHow;
    this.hangoutHowEdit = hangoutHowEdit;
    this.letsHangout = letsHangout;
    this.wantToLayout = wantToLayout;
  }

  public static ItemDashboardHangoutAroundBinding bind(View rootView) {
    // Tracks the id of the current lookup, in the order avatars, hangout_around_text, hangout_how,
    // hangout_how_edit, lets_hangout, want_to_layout; the first null stops the chain and leaves id
    // on that view.
    int id;

    id = R.id.avatars;
    LinearSizeLayout avatars = (LinearSizeLayout) ViewBindings.findChildViewById(rootView, id);
    if (avatars != null) {
      id = R.id.hangout_around_text;
      TextView hangoutAroundText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hangoutAroundText != null) {
        id = R.id.hangout_how;
        TextView hangoutHow = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hangoutHow != null) {
          id = R.id.hangout_how_edit;
          ImageView hangoutHowEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (hangoutHowEdit != null) {
            id = R.id.lets_hangout;
            Button letsHangout = (Button) ViewBindings.findChildViewById(rootView, id);
            if (letsHangout != null) {
              id = R.id.want_to_layout;
              FrameLayout wantToLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
              if (wantToLayout != null) {
                // Reached only when all six lookups succeed; rootView must be a
                // HangoutAroundItemView or this cast throws ClassCastException.
                return new ItemDashboardHangoutAroundBinding((HangoutAroundItemView) rootView, avatars,
                    hangoutAroundText, hangoutHow, hangoutHowEdit, letsHangout, wantToLayout);
              }
            }
          }
        }
      }
    }
    // Example: if avatars through hangout_how_edit are found but lets_hangout is missing, id is
    // R.id.lets_hangout, and the exception message ends with that resource's name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from rootView. */
  @Override
  public View getRoot() {
    // Through bind this is the view that was passed in, cast to HangoutAroundItemView.
    return rootView;
  }
}
