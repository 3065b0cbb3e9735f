/*
 * Binds the visits list screen by finding its recycler list, swipe-to-refresh container, swipeable
 * content wrapper, toolbar and floating add-trip button in the layout and assigning each to the
 * view's fields.
 */
package com.fentevia.mobile.ui.publictrips;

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

public final class MyVisitsView_ViewBinding implements Unbinder {
  @UiThread
  public MyVisitsView_ViewBinding(MyVisitsView target, View source) {
    // The list must be the responsive recycler subclass, not a plain recycler view; any other
    // class under this id throws.
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the field is bound here, and the constructor attaches no tap handler to the add button.
    target.addTripButton = Utils.castView(Utils.findRequiredView(source, R.id.create_public_trip_button, "field 'addTripButton'"), R.id.create_public_trip_button, "field 'addTripButton'", FloatingActionButton.class);
  }

  /**
   * No fields are cleared.
   */
  @Override
  public void unbind() {
  }
}
