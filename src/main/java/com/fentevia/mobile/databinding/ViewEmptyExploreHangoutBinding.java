/*
 * Binds an empty-hangouts layout whose root is an EmptyExploreHangoutsView. bind looks up a hint
 * text and an included section by id, wraps the section in its own
 * ItemDashboardHangoutAroundBinding, and builds this binding from the three. A missing child stops
 * the lookup and becomes a NullPointerException naming the id.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.hangout.EmptyExploreHangoutsView;

/**
 * A view binding for the {@code R.layout.view_empty_explore_hangout} layout.
 */
public final class ViewEmptyExploreHangoutBinding implements ViewBinding {
  public final EmptyExploreHangoutsView rootView;

  public final TextView hangoutAroundHint;

  public final ItemDashboardHangoutAroundBinding hangoutAroundView;

  public ViewEmptyExploreHangoutBinding(final EmptyExploreHangoutsView rootView,
      final TextView hangoutAroundHint, final ItemDashboardHangoutAroundBinding hangoutAroundView) {
    this.rootView = rootView;
    this.hangoutAroundHint = hangoutAroundHint;
    this.hangoutAroundView = hangoutAroundView;
  }

  /**
   * Both children are required; the first missing one is reported by its resource name.
   */
  public static ViewEmptyExploreHangoutBinding bind(final View rootView) {
    // Holds the id being looked up, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.hangout_around_hint;
      final TextView hangoutAroundHint = ViewBindings.findChildViewById(rootView, id);
      if (hangoutAroundHint == null) {
        break missingId;
      }

      id = R.id.hangout_around_view;
      final View hangoutAroundView = ViewBindings.findChildViewById(rootView, id);
      if (hangoutAroundView == null) {
        break missingId;
      }
      // The found section goes to its own binding's bind, and that object, not the raw view, is
      // stored.
      final ItemDashboardHangoutAroundBinding hangoutAroundViewBinding =
          ItemDashboardHangoutAroundBinding.bind(hangoutAroundView);

      // Casting rootView throws ClassCastException when the root is not an
      // EmptyExploreHangoutsView.
      return new ViewEmptyExploreHangoutBinding((EmptyExploreHangoutsView) rootView,
          hangoutAroundHint, hangoutAroundViewBinding);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
