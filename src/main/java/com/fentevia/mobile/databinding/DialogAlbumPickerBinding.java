package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * A view binding for the {@code R.layout.dialog_album_picker} layout.
 */
public final class DialogAlbumPickerBinding implements ViewBinding {
  public final HackySwipeRefreshLayout swipeRefresh;

  public final ResponsiveRecyclerView recyclerView;

  /**
   * Both views are stored as passed in, with no null check, and this class has no bind method to
   * find them.
   */
  public DialogAlbumPickerBinding(
      HackySwipeRefreshLayout swipeRefresh,
      ResponsiveRecyclerView recyclerView) {
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  /** The outermost view of the layout, reached from swipeRefresh. */
  @Override
  public View getRoot() {
    return (View) swipeRefresh.getParent();
  }
}
