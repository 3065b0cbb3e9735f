package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of screen_search_hosts. SearchHostsView looks them up itself and hands them to the
 * constructor; the date range row is the included view_select_date_range.
 */
public final class ScreenSearchHostsBinding implements ViewBinding {
  public final ImageButton actionSearch;
  public final AppBarLayout appbar;
  public final ViewSelectDateRangeBinding dateRangeRow;
  public final LinearLayout filterContainer;
  public final TextView filtersText;
  public final ResponsiveRecyclerView hostsView;
  public final TextView resultCountText;
  public final HackySwipeRefreshLayout swipeRefreshContainer;
  public final DefaultSwipeableContentView swipeableContent;
  public final Toolbar toolbar;

  public ScreenSearchHostsBinding(ImageButton actionSearch, AppBarLayout appbar,
      ViewSelectDateRangeBinding dateRangeRow, LinearLayout filterContainer, TextView filtersText,
      ResponsiveRecyclerView hostsView, TextView resultCountText,
      HackySwipeRefreshLayout swipeRefreshContainer, DefaultSwipeableContentView swipeableContent,
      Toolbar toolbar) {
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

  /** The outermost view of the layout, reached from appbar. */
  @Override
  public View getRoot() {
    return (View) appbar.getParent();
  }
}
