package com.fentevia.mobile.ui.util;

import android.os.Build;
import android.view.View;
import android.widget.ListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import uk.co.senab.actionbarpulltorefresh.library.viewdelegates.ViewDelegate;

/**
 * Pull-to-refresh delegate for StickyListHeadersListView. The view passed in must be of that type,
 * or the cast fails.
 */
public class StickyListHeadersListViewPullToRefreshDelegate implements ViewDelegate {

  @Override
  public boolean isReadyForPull(View view, float x, float y) {
    final StickyListHeadersListView stickyListHeadersListView
        = (StickyListHeadersListView) view;

    boolean canRefresh = false;

    // An empty list can always be pulled.
    if (stickyListHeadersListView.getCount() == 0) {
      // Empty Views
      canRefresh = true;
    } else if (stickyListHeadersListView.getFirstVisiblePosition() == 0) {
      // The wrapped ListView is the first child of the sticky headers view.
      final ListView listView = (ListView) stickyListHeadersListView.getChildAt(0);
      final View firstVisibleChild = listView != null ? listView.getChildAt(0) : null;
      // The first row must sit at or below the list's top edge. With no inner list or no child,
      // the list is not ready.
      canRefresh = firstVisibleChild != null && firstVisibleChild.getTop() >= 0;
    }

    // If the scrollbar side is known, touches on the scrollbar strip are refused. For example,
    // with a right edge of 480 and a scrollbar width of 10, x must be below 470.
    if (canRefresh && hasPullSide(stickyListHeadersListView)) {
      switch (getPullSide(stickyListHeadersListView)) {
        case View.SCROLLBAR_POSITION_LEFT:
          // If we're on the left scrollbar, make sure the touch is right of the scrollbar
          return x > stickyListHeadersListView.getVerticalScrollbarWidth();

        case View.SCROLLBAR_POSITION_RIGHT:
          // If we're on the right scrollbar, make sure the touch is left of the scrollbar
          return x < stickyListHeadersListView.getRight()
              - stickyListHeadersListView.getVerticalScrollbarWidth();
      }
    }
    // Scrollbar positions other than left or right fall through to here.
    return canRefresh;
  }

  int getPullSide(StickyListHeadersListView view) {
    // The scrollbar position API exists only from API 11, so older versions use the fallback
    // class.
    if (Build.VERSION.SDK_INT >= 11) {
      return StickyListHeadersListViewPullToRefreshDelegate$CompatV11.getPullSide(view);
    } else {
      return StickyListHeadersListViewPullToRefreshDelegate$Compat.getPullSide(view);
    }
  }

  boolean hasPullSide(StickyListHeadersListView view) {
    if (Build.VERSION.SDK_INT >= 11) {
      return StickyListHeadersListViewPullToRefreshDelegate$CompatV11.hasPullSide(view);
    } else {
      return StickyListHeadersListViewPullToRefreshDelegate$Compat.hasPullSide(view);
    }
  }
}
