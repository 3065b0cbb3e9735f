/*
 * Holds the eight views of the traveler search screen as final fields. Among them are the search
 * button, a filter container with its text, a result count and a ResponsiveRecyclerView of
 * travelers. The constructor stores them unchanged, and getRoot returns actionSearch's parent as
 * the outer view.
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

/**
 * Holds the views of the traveler search screen (screen_search_travelers).
 */
public final class ScreenSearchTravelersBinding implements ViewBinding {
  @NonNull
  public final ImageButton actionSearch;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filtersText;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final HackySwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final DefaultSwipeableContentView swipeableContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ResponsiveRecyclerView travelersView;

  /**
   * travelersView comes last, not beside the other list-related views. filtersText and
   * resultCountText share the TextView type, so callers must keep their order or the two fields
   * will hold each other's views.
   */
  public ScreenSearchTravelersBinding(@NonNull ImageButton actionSearch,
      @NonNull LinearLayout filterContainer, @NonNull TextView filtersText,
      @NonNull TextView resultCountText, @NonNull HackySwipeRefreshLayout swipeRefreshContainer,
      @NonNull DefaultSwipeableContentView swipeableContent, @NonNull Toolbar toolbar,
      @NonNull ResponsiveRecyclerView travelersView) {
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
  @NonNull
  public View getRoot() {
    // The cast is needed because getParent returns a ViewParent.
    return (View) actionSearch.getParent();
  }
}
