/*
 * Fills a GalleryView's toolbar, add-photo button, content view, paged list and refresh layout
 * from a view hierarchy. Each view is found by id and cast to its field's type; a missing id or a
 * wrong type throws with the field name. No click handler is attached here, so this binding gives
 * the add-photo button no behaviour.
 */
package com.fentevia.mobile.ui.profile.photo;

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

public class GalleryView_ViewBinding implements Unbinder {
  @UiThread
  public GalleryView_ViewBinding(GalleryView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addPhotoButton = Utils.castView(Utils.findRequiredView(source, R.id.add_photo_button, "field 'addPhotoButton'"), R.id.add_photo_button, "field 'addPhotoButton'", FloatingActionButton.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.paging_list_view, "field 'listView'"), R.id.paging_list_view, "field 'listView'", ResponsiveRecyclerView.class);
    // The refresh layout and the content view use separate ids, so the layout needs both a
    // swipe_refresh_container and a swipeable_content view.
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
