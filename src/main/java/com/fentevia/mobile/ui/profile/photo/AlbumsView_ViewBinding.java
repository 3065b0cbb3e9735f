/*
 * Binds an AlbumsView by looking up four fields by id and casting them, then stores the
 * create-album button and gives it a click handler. The handler reaches through the target to its
 * tracker and presenter, so both must be set by the time of the first click, though not at
 * construction.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AlbumsView_ViewBinding implements Unbinder {
  @UiThread
  public AlbumsView_ViewBinding(final AlbumsView target, View source) {
    target.albumsListView = Utils.castView(Utils.findRequiredView(source, R.id.albums_recyclerview, "field 'albumsListView'"), R.id.albums_recyclerview, "field 'albumsListView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    View view;
    // One lookup serves both the field and the listener, so its description names both; it throws
    // if the button is absent.
    view = Utils.findRequiredView(source, R.id.create_album_button, "field 'createAlbumButton' and method 'createAlbumClick'");
    target.createAlbumButton = Utils.castView(view, R.id.create_album_button, "field 'createAlbumButton'", FloatingActionButton.class);
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a quick
    // double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Logs the event before showing the popup, which gets an empty parcelable as its argument.
        target.tracker.trackEvent("new_album_select");
        target.presenter.albumNamePopup.show(new AlbumNamePopup.EmptyParcelable());
      }
    });
  }

  @Override
  public void unbind() {
  }
}
