/*
 * Holds the ten members of the host search screen as final fields, which the constructor sets once
 * and other code then reads directly. getRoot takes the outer view as actionSearch's parent rather
 * than keeping a field for it.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of the host search screen (screen_search_hosts). dateRangeRow is a nested binding
 * for the date range header row.
 */
public final class ScreenSearchHostsBinding implements ViewBinding {
  @NonNull
  public final ImageButton actionSearch;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is a binding object, not a View. Code that needs the date range views goes through it
   * rather than using it as a view directly.
   */
  @NonNull
  public final ViewSelectDateRangeBinding dateRangeRow;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filtersText;

  @NonNull
  public final ResponsiveRecyclerView hostsView;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final HackySwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final DefaultSwipeableContentView swipeableContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored in order with no checks. filtersText and resultCountText share the
   * TextView type, so swapping them at the call site would still compile but fill the wrong
   * fields.
   */
  public ScreenSearchHostsBinding(@NonNull ImageButton actionSearch, @NonNull AppBarLayout appbar,
      @NonNull ViewSelectDateRangeBinding dateRangeRow, @NonNull LinearLayout filterContainer,
      @NonNull TextView filtersText, @NonNull ResponsiveRecyclerView hostsView,
      @NonNull TextView resultCountText, @NonNull HackySwipeRefreshLayout swipeRefreshContainer,
      @NonNull DefaultSwipeableContentView swipeableContent, @NonNull Toolbar toolbar) {
    this.actionSearch = actionSearch;
    this.appbar = appbar;
    this.dateRangeRow = dateRangeRow;
    this.filterContainer = filterContainer;
    this.filtersText = filtersText;
    this.hostsView = hostsView;
    this.resultCountText = resultCountText;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionSearch. */
  @Override
  @NonNull
  public View getRoot() {
    // getParent yields a ViewParent, hence the cast. The parent is read at call time, not stored.
    return (View) actionSearch.getParent();
  }
}
