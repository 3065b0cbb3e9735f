/*
 * Binds the FriendsListView to its layout by finding the paging list and the swipe-refresh
 * container by id and writing them into the target's fields. The ids and types match the other
 * friends lists, so these screens can share one layout.
 */
package com.fentevia.mobile.ui.friends;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;

public class FriendsListView_ViewBinding implements Unbinder {
  @UiThread
  public FriendsListView_ViewBinding(FriendsListView target, View source) {
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    // No refresh listener is attached here; only the container reference is stored.
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
