/*
 * Binds the event details screen's six views to fields of the target view: toolbar, swipeable
 * content container, refresh layout, photo, comments list and app bar. Each lookup must find its
 * id with the expected type. Otherwise construction throws, and every field after the failing one
 * stays unset.
 */
package com.fentevia.mobile.ui.events.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.EventPhotoView;
import com.google.android.material.appbar.AppBarLayout;

public class EventDetailsView_ViewBinding implements Unbinder {
  @UiThread
  public EventDetailsView_ViewBinding(EventDetailsView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    // swipe_refresh_container and swipeable_content are the same ids the participants binding
    // uses; each is resolved only within this source view.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.photo = Utils.castView(Utils.findRequiredView(source, R.id.photo, "field 'photo'"), R.id.photo, "field 'photo'", EventPhotoView.class);
    target.commentsView = Utils.castView(Utils.findRequiredView(source, R.id.comments_view, "field 'commentsView'"), R.id.comments_view, "field 'commentsView'", RecyclerView.class);
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  /**
   * Empty, so the six fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
