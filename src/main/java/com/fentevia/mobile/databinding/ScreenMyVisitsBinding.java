package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the visits screen's create button, list, refresh layout, swipeable content and toolbar;
 * each field is set once and never reassigned.
 */
public final class ScreenMyVisitsBinding implements ViewBinding {
  public final FloatingActionButton createPublicTripButton;

  public final ResponsiveRecyclerView pagingListView;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public final DefaultSwipeableContentView swipeableContent;

  public final Toolbar toolbar;

  /**
   * No null checks: whatever is passed is stored as is.
   */
  public ScreenMyVisitsBinding(final FloatingActionButton createPublicTripButton,
      final ResponsiveRecyclerView pagingListView, final HackySwipeRefreshLayout swipeRefreshContainer,
      final DefaultSwipeableContentView swipeableContent, final Toolbar toolbar) {
    this.createPublicTripButton = createPublicTripButton;
    this.pagingListView = pagingListView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from createPublicTripButton. */
  @Override
  public View getRoot() {
    return (View) createPublicTripButton.getParent();
  }
}
