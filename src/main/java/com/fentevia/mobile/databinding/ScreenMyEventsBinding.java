package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for the {@code R.layout.screen_my_events} layout; MyEventsView looks the children
 * up itself and passes them in.
 */
public final class ScreenMyEventsBinding implements ViewBinding {
  public final FloatingActionButton createEventButton;
  public final ResponsiveRecyclerView pagingListView;
  public final HackySwipeRefreshLayout swipeRefreshContainer;
  public final DefaultSwipeableContentView swipeableContent;
  public final Toolbar toolbar;

  public ScreenMyEventsBinding(FloatingActionButton createEventButton,
      ResponsiveRecyclerView pagingListView, HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent, Toolbar toolbar) {
    this.createEventButton = createEventButton;
    this.pagingListView = pagingListView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from the toolbar. */
  @Override
  public View getRoot() {
    return (View) toolbar.getParent();
  }
}
