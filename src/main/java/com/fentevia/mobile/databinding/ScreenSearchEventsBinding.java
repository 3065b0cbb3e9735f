/*
 * Holds the six views of the event search screen as final fields, including add and search buttons
 * and a ResponsiveRecyclerView for the paged results. The constructor stores them as given, and
 * getRoot returns actionAdd's parent as the outer view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * Holds the views of the event search screen (screen_search_events).
 */
public final class ScreenSearchEventsBinding implements ViewBinding {
  /**
   * actionAdd and actionSearch are both ImageButton, so the constructor would accept them swapped.
   * Callers must keep the argument order to match the field names.
   */
  @NonNull
  public final ImageButton actionAdd;

  @NonNull
  public final ImageButton actionSearch;

  @NonNull
  public final ResponsiveRecyclerView pagingListView;

  @NonNull
  public final HackySwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final DefaultSwipeableContentView swipeableContent;

  @NonNull
  public final Toolbar toolbar;

  public ScreenSearchEventsBinding(@NonNull ImageButton actionAdd,
      @NonNull ImageButton actionSearch, @NonNull ResponsiveRecyclerView pagingListView,
      @NonNull HackySwipeRefreshLayout swipeRefreshContainer,
      @NonNull DefaultSwipeableContentView swipeableContent, @NonNull Toolbar toolbar) {
    this.actionAdd = actionAdd;
    this.actionSearch = actionSearch;
    this.pagingListView = pagingListView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionAdd. */
  @Override
  @NonNull
  public View getRoot() {
    // The parent is looked up on every call, and the cast is needed because getParent returns a
    // ViewParent.
    return (View) actionAdd.getParent();
  }
}
