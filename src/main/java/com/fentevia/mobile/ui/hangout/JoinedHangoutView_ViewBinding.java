/*
 * Binds the joined hangout screen's RecyclerView and its swipe-to-refresh container into the
 * view's fields by resource id. findRequiredView or castView throws if either view is missing or
 * has the wrong class.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class JoinedHangoutView_ViewBinding implements Unbinder {

    @UiThread
    public JoinedHangoutView_ViewBinding(JoinedHangoutView target, View source) {
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'listView'"),
                R.id.list_view, "field 'listView'", RecyclerView.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"),
                R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

  /**
   * Does nothing, so both fields stay set.
   */
  @Override
  public void unbind() {
  }
}
