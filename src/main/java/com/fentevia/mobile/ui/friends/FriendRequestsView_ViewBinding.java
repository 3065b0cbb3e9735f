/*
 * Looks up the paging list and the swipe-refresh container inside the given root view and stores
 * them on the FriendRequestsView fields. Each lookup is required, so a missing id or a view of the
 * wrong type makes ButterKnife throw, naming the field in the message.
 */
package com.fentevia.mobile.ui.friends;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;

public class FriendRequestsView_ViewBinding implements Unbinder {
  @UiThread
  public FriendRequestsView_ViewBinding(FriendRequestsView target, View source) {
    // The layout must give this view the id paging_list_view, and it must be a
    // ResponsiveRecyclerView or a subclass of it.
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
