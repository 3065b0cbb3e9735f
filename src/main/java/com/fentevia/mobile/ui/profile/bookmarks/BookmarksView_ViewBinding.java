/*
 * Wires the bookmarks screen's views into the fields of a BookmarksView. A list, a toolbar, a
 * pull-to-refresh container and a swipeable content view are looked up in the given root view and
 * assigned in one pass in the constructor. No click handlers are attached.
 */
package com.fentevia.mobile.ui.profile.bookmarks;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

public class BookmarksView_ViewBinding implements Unbinder {
    /**
     * Each lookup is required, so a layout without one of these ids, or with a view of another
     * class under it, stops binding with an IllegalStateException that names the field.
     */
    @UiThread
    public BookmarksView_ViewBinding(BookmarksView target, View source) {
        target.bookmarksListView = Utils.castView(Utils.findRequiredView(source, R.id.bookmarks_recyclerview, "field 'bookmarksListView'"), R.id.bookmarks_recyclerview, "field 'bookmarksListView'", RecyclerView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    }

  @Override
  public void unbind() {
  }
}
