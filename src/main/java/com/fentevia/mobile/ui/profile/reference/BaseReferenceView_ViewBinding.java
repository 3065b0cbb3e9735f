/*
 * Fills a BaseReferenceView's paged list and swipe-refresh layout from a view hierarchy, finding
 * each by id and casting it; a missing id or a wrong type throws with the field name.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;

public class BaseReferenceView_ViewBinding implements Unbinder {
  @UiThread
  public BaseReferenceView_ViewBinding(BaseReferenceView target, View source) {
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    // Any layout used with this binding must contain both ids.
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
