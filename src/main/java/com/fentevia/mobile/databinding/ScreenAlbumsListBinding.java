package com.fentevia.mobile.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for the {@code R.layout.screen_albums_list} layout.
 */
public final class ScreenAlbumsListBinding implements ViewBinding {
  public final RecyclerView albumsList;

  public final FloatingActionButton createAlbumButton;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public final DefaultSwipeableContentView swipeableContent;

  public final Toolbar toolbar;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenAlbumsListBinding(
      RecyclerView albumsList,
      FloatingActionButton createAlbumButton,
      HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent,
      Toolbar toolbar) {
    this.albumsList = albumsList;
    this.createAlbumButton = createAlbumButton;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from albumsList. */
  @Override
  public View getRoot() {
    return (View) albumsList.getParent();
  }
}
