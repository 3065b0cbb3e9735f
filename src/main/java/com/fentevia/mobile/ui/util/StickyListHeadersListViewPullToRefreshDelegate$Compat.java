/*
 * Fallback for platform levels below 11. It reports that the list has no pull side, so the
 * delegate does not narrow the touch area; right is only the default side.
 */
package com.fentevia.mobile.ui.util;

import android.annotation.TargetApi;
import android.view.View;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

class StickyListHeadersListViewPullToRefreshDelegate$Compat {
  @TargetApi(11)
  static int getPullSide(StickyListHeadersListView view) {
    return View.SCROLLBAR_POSITION_RIGHT;
  }

  static boolean hasPullSide(StickyListHeadersListView view) {
    return false;
  }
}
