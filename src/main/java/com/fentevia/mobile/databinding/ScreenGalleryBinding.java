package com.fentevia.mobile.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for the {@code R.layout.screen_gallery} layout.
 */
public final class ScreenGalleryBinding implements ViewBinding {
  public final FloatingActionButton addPhotoButton;

  public final ResponsiveRecyclerView pagingListView;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public final DefaultSwipeableContentView swipeableContent;

  public final Toolbar toolbar;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenGalleryBinding(
      FloatingActionButton addPhotoButton,
      ResponsiveRecyclerView pagingListView,
      HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent,
      Toolbar toolbar) {
    this.addPhotoButton = addPhotoButton;
    this.pagingListView = pagingListView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from addPhotoButton. */
  @Override
  public View getRoot() {
    return (View) addPhotoButton.getParent();
  }
}
