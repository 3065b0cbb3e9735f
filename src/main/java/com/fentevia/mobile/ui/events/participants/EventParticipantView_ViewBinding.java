/*
 * Binds the participant list view's paging list, refresh layout, loading container and toolbar
 * onto the target's fields, in that order. A missing id or a mismatched type throws from the
 * constructor and leaves the later fields unset.
 */
package com.fentevia.mobile.ui.events.participants;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

public class EventParticipantView_ViewBinding implements Unbinder {
    @UiThread
    public EventParticipantView_ViewBinding(EventParticipantView target, View source) {
        // The cast requires the layout to declare ResponsiveRecyclerView, or a subclass of it,
        // under paging_list_view.
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.loadingContentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'loadingContentView'"), R.id.swipeable_content, "field 'loadingContentView'", DefaultSwipeableContentView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

  /**
   * Does nothing; the fields set above are not cleared.
   */
  @Override
  public void unbind() {
  }
}
