/*
 * Finds the swipe-refresh container and the paging list for the explore screen and stores them on
 * the target. Unlike the friends lists, the list is typed as a plain RecyclerView, so any
 * RecyclerView subclass in the layout is accepted.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ExploreHangoutsView_ViewBinding implements Unbinder {
  @UiThread
  public ExploreHangoutsView_ViewBinding(ExploreHangoutsView target, View source) {
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
