/*
 * Holds a joined-hangouts RecyclerView and a refresh layout, like ViewExploreHangoutsBinding.
 * getRoot climbs one level from the list, so it is null while the list is detached.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ViewJoinedHangoutsBinding implements ViewBinding {
  public final RecyclerView hangoutsList;

  public final HackySwipeRefreshLayout refreshLayout;

  public ViewJoinedHangoutsBinding(final RecyclerView hangoutsList,
      final HackySwipeRefreshLayout refreshLayout) {
    this.hangoutsList = hangoutsList;
    this.refreshLayout = refreshLayout;
  }

  /** The outermost view of the layout, reached from hangoutsList. */
  @Override
  public View getRoot() {
    return (View) hangoutsList.getParent();
  }
}
