/*
 * Fills an AlbumPickerView's list and refresh-layout fields from a view hierarchy by id, casting
 * each view to its field's type.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;

public class AlbumPickerView_ViewBinding implements Unbinder {
  @UiThread
  public AlbumPickerView_ViewBinding(AlbumPickerView target, View source) {
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    // The refresh layout is looked up under content_container, not a swipe-refresh id, so the
    // layout must put a SwipeRefreshLayout at that id or the cast throws.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.content_container, "field 'swipeRefreshLayout'"), R.id.content_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
