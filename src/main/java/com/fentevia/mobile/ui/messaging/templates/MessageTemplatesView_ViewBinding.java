/*
 * Finds the paging list, the swipe-to-refresh container and the swipeable content view in an
 * inflated template list layout and stores each on the target; no click handling is wired.
 */
package com.fentevia.mobile.ui.messaging.templates;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

public class MessageTemplatesView_ViewBinding implements Unbinder {
    @UiThread
    public MessageTemplatesView_ViewBinding(MessageTemplatesView target, View source) {
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Each lookup throws at bind time if its id is missing or the view has another type, so
        // the layout must supply all three views.
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    }

  @Override
  public void unbind() {
  }
}
