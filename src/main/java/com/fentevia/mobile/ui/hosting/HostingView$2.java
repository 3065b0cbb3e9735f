/*
 * Allows pull-to-refresh only while the calendar list sits at its very top. On each scroll the
 * refresh container is enabled only when item 0 is the first visible item and its top edge is at
 * 0. Before any child is laid out, the container's enabled state is left as it was.
 */
package com.fentevia.mobile.ui.hosting;

import android.widget.AbsListView;

class HostingView$2 implements AbsListView.OnScrollListener {
  final HostingView host;

  HostingView$2(final HostingView host) {
    this.host = host;
  }

  public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
  {
    if (host.binding.hostCalendar.getChildAt(0) != null)
    {
      boolean atTop;
      if (host.binding.hostCalendar.getFirstVisiblePosition() == 0 &&
              (host.binding.hostCalendar.getChildAt(0).getTop() == 0))
      {
        atTop = true;
      }
      else
      {
        atTop = false;
      }
      host.binding.swipeRefreshContainer.setEnabled(atTop);
    }
  }
  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

}
