/*
 * Fills the SuggestedFriendsView list and refresh-container fields from the inflated layout, using
 * the same two ids as the other friends lists. A view that is absent or of the wrong class makes
 * the constructor throw with the field name.
 */
package com.fentevia.mobile.ui.friends;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;

public class SuggestedFriendsView_ViewBinding implements Unbinder {
  @UiThread
  public SuggestedFriendsView_ViewBinding(SuggestedFriendsView target, View source) {
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    // Bound after the list, but the order does not matter because neither lookup depends on the
    // other.
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
