package com.fentevia.mobile.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * A view binding for the {@code R.layout.view_suggested_friends_list} layout.
 */
public final class ViewSuggestedFriendsListBinding implements ViewBinding {
  public final ResponsiveRecyclerView pagingListView;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public ViewSuggestedFriendsListBinding(
      ResponsiveRecyclerView pagingListView,
      HackySwipeRefreshLayout swipeRefreshContainer) {
    this.pagingListView = pagingListView;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  /** The outermost view of the layout, reached from swipeRefreshContainer. */
  @Override
  public View getRoot() {
    return (View) swipeRefreshContainer.getParent();
  }
}
