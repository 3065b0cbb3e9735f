/*
 * Binds MyEventsView's list, refresh container, content view, add-event button and toolbar by id
 * from source, casting each to its field's type; any missing or mistyped view fails with an error
 * naming the field. unbind is empty, so nothing is cleared.
 */
package com.fentevia.mobile.ui.events;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyEventsView_ViewBinding implements Unbinder {
  @UiThread public MyEventsView_ViewBinding(MyEventsView target, View source) {
    // The list must be the app's ResponsiveRecyclerView, not just any RecyclerView, or the cast
    // fails.
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingContentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'loadingContentView'"), R.id.swipeable_content, "field 'loadingContentView'", DefaultSwipeableContentView.class);
    // The add-event button is the view with id create_event_button and must be a
    // FloatingActionButton.
    target.addEventButton = Utils.castView(Utils.findRequiredView(source, R.id.create_event_button, "field 'addEventButton'"), R.id.create_event_button, "field 'addEventButton'", FloatingActionButton.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
