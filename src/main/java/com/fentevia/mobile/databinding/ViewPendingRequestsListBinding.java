package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ViewPendingRequestsListBinding implements ViewBinding {
  public final ResponsiveRecyclerView requestsList;

  public final HackySwipeRefreshLayout refreshLayout;

  /**
   * Requests list then refresh layout; both are final and kept exactly as the caller passes them.
   */
  public ViewPendingRequestsListBinding(final ResponsiveRecyclerView requestsList,
      final HackySwipeRefreshLayout refreshLayout) {
    this.requestsList = requestsList;
    this.refreshLayout = refreshLayout;
  }

  /** The outermost view of the layout, reached from requestsList. */
  @Override
  public View getRoot() {
    return (View) requestsList.getParent();
  }
}
