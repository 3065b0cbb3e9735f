/*
 * Path for level 11 and up. It reads the list's actual vertical scrollbar position and takes the
 * pull-side answer from the view's b() check.
 */
package com.fentevia.mobile.ui.util;

import android.annotation.TargetApi;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@TargetApi(11)
class StickyListHeadersListViewPullToRefreshDelegate$CompatV11 {
  static int getPullSide(StickyListHeadersListView view) {
    return view.getVerticalScrollbarPosition();
  }

  static boolean hasPullSide(StickyListHeadersListView view) {
    return view.b();
  }
}
