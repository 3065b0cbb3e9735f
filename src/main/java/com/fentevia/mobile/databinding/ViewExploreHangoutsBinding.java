/*
 * Holds a hangouts RecyclerView and its refresh layout. getRoot is not stored but climbs one level
 * from the list, giving null while the list is detached.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ViewExploreHangoutsBinding implements ViewBinding {
  public final RecyclerView hangoutsList;

  public final HackySwipeRefreshLayout refreshLayout;

  public ViewExploreHangoutsBinding(final RecyclerView hangoutsList,
      final HackySwipeRefreshLayout refreshLayout) {
    this.hangoutsList = hangoutsList;
    this.refreshLayout = refreshLayout;
  }

  /** The outermost view of the layout, reached from hangoutsList. */
  @Override
  public View getRoot() {
    // Cast needed because getParent returns a ViewParent.
    return (View) hangoutsList.getParent();
  }
}
