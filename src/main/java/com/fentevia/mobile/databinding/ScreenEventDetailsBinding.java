package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.EventPhotoView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding for the {@code R.layout.screen_event_details} layout; EventDetailsView looks the
 * children up itself and passes them in.
 */
public final class ScreenEventDetailsBinding implements ViewBinding {
  public final AppBarLayout appbar;
  public final RecyclerView commentsView;
  public final EventPhotoView photo;
  public final HackySwipeRefreshLayout swipeRefreshContainer;
  public final DefaultSwipeableContentView swipeableContent;
  public final Toolbar toolbar;

  public ScreenEventDetailsBinding(AppBarLayout appbar, RecyclerView commentsView,
      EventPhotoView photo, HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent, Toolbar toolbar) {
    this.appbar = appbar;
    this.commentsView = commentsView;
    this.photo = photo;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from the app bar. */
  @Override
  public View getRoot() {
    return (View) appbar.getParent();
  }
}
