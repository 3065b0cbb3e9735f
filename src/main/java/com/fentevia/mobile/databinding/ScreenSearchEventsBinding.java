package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * Views of screen_search_events. SearchEventsView looks them up itself and hands them to the
 * constructor; the app bar and content container are only checked for presence.
 */
public final class ScreenSearchEventsBinding implements ViewBinding {
  public final ImageButton actionAdd;
  public final ImageButton actionSearch;
  public final ResponsiveRecyclerView pagingListView;
  public final HackySwipeRefreshLayout swipeRefreshContainer;
  public final DefaultSwipeableContentView swipeableContent;
  public final Toolbar toolbar;

  public ScreenSearchEventsBinding(ImageButton actionAdd, ImageButton actionSearch,
      ResponsiveRecyclerView pagingListView, HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent, Toolbar toolbar) {
    this.actionAdd = actionAdd;
    this.actionSearch = actionSearch;
    this.pagingListView = pagingListView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionAdd. */
  @Override
  public View getRoot() {
    return (View) actionAdd.getParent();
  }
}
