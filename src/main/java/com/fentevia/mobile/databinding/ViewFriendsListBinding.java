/*
 * Holds a friends list and its refresh layout, both passed to the constructor; the root is
 * computed from the list's direct parent on each call, so it is null until the list is attached.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ViewFriendsListBinding implements ViewBinding {
  public final ResponsiveRecyclerView friendsList;

  public final HackySwipeRefreshLayout refreshLayout;

  public ViewFriendsListBinding(final ResponsiveRecyclerView friendsList,
      final HackySwipeRefreshLayout refreshLayout) {
    this.friendsList = friendsList;
    this.refreshLayout = refreshLayout;
  }

  /** The outermost view of the layout, reached from friendsList. */
  @Override
  public View getRoot() {
    return (View) friendsList.getParent();
  }
}
