/*
 * Holds a paging list and a swipe-refresh container as passed by the caller. getRoot returns the
 * list's direct parent rather than a stored root, and that parent is null while the list is
 * detached.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ViewPendingRequestsListBinding implements ViewBinding {
  public final ResponsiveRecyclerView pagingListView;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public ViewPendingRequestsListBinding(final ResponsiveRecyclerView pagingListView,
      final HackySwipeRefreshLayout swipeRefreshContainer) {
    this.pagingListView = pagingListView;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  /** The outermost view of the layout, reached from pagingListView. */
  @Override
  public View getRoot() {
    // Cast since getParent yields a ViewParent.
    return (View) pagingListView.getParent();
  }
}
