/*
 * Looks up six required views in the source layout, casts each to its expected type and stores it
 * in the matching target field: the paging list, swipe-refresh container, swipeable content view,
 * toolbar and two action buttons. No listeners are attached. Unbind releases nothing.
 */
package com.fentevia.mobile.ui.search.events;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

public class SearchEventsView_ViewBinding implements Unbinder {
  @UiThread
  public SearchEventsView_ViewBinding(SearchEventsView target, View source) {
    // A missing id or a view of another class throws during construction, so layout changes must
    // keep these ids and types.
    target.listView = Utils.castView(
        Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"),
        R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    target.refreshLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"),
        R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingContentView = Utils.castView(
        Utils.findRequiredView(source, R.id.swipeable_content, "field 'loadingContentView'"),
        R.id.swipeable_content, "field 'loadingContentView'", DefaultSwipeableContentView.class);
    target.toolbar = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both buttons are only stored; no click listener is set in this class.
    target.createButton = Utils.castView(
        Utils.findRequiredView(source, R.id.action_add, "field 'createButton'"),
        R.id.action_add, "field 'createButton'", ImageButton.class);
    target.searchButton = Utils.castView(
        Utils.findRequiredView(source, R.id.action_search, "field 'searchButton'"),
        R.id.action_search, "field 'searchButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
