/*
 * Binds DashboardView's six widgets, from coordinator layout to bottom navigation, by looking up
 * each id in source and casting it to the field's type. A missing id or wrong type fails with an
 * error naming the field, so the layout must contain all six. unbind leaves the fields set.
 */
package com.fentevia.mobile.ui.dashboard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

public final class DashboardView_ViewBinding implements Unbinder {
  @UiThread public DashboardView_ViewBinding(DashboardView target, View source) {
    target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Assignments run in order, so if one lookup fails the fields above it are already set and
    // those below stay unset.
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.dashboard_recyclerview, "field 'recyclerView'"), R.id.dashboard_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The bottom bar is cast to the app's own CsBottomNavigationView, so a plain navigation view
    // in the layout fails the cast.
    target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", CsBottomNavigationView.class);
  }

  @Override
  public void unbind() {
  }
}
