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

/**
 * Views of screen_search_travelers. SearchTravelersView looks them up itself and hands them to
 * the constructor; the app bar and content container are only checked for presence.
 */
public final class ScreenSearchTravelersBinding implements ViewBinding {
  public final ImageButton actionSearch;
  public final LinearLayout filterContainer;
  public final TextView filtersText;
  public final TextView resultCountText;
  public final HackySwipeRefreshLayout swipeRefreshContainer;
  public final DefaultSwipeableContentView swipeableContent;
  public final Toolbar toolbar;
  public final ResponsiveRecyclerView travelersView;

  public ScreenSearchTravelersBinding(ImageButton actionSearch, LinearLayout filterContainer,
      TextView filtersText, TextView resultCountText, HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent, Toolbar toolbar,
      ResponsiveRecyclerView travelersView) {
    this.actionSearch = actionSearch;
    this.filterContainer = filterContainer;
    this.filtersText = filtersText;
    this.resultCountText = resultCountText;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
    this.travelersView = travelersView;
  }

  /** The outermost view of the layout, reached from actionSearch. */
  @Override
  public View getRoot() {
    return (View) actionSearch.getParent();
  }
}
