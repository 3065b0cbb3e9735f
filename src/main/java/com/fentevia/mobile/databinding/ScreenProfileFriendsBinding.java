/*
 * Holds the friends list, loading view and toolbar of a profile's friends screen, and finds the
 * root as the list's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

/**
 * All three fields are final and set only by the constructor.
 */
public final class ScreenProfileFriendsBinding implements ViewBinding {
  public final RecyclerView list;
  public final DefaultBaseLoadingView loadingView;
  public final Toolbar toolbar;

  public ScreenProfileFriendsBinding(RecyclerView list, DefaultBaseLoadingView loadingView,
      Toolbar toolbar) {
    this.list = list;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    // Null while the list is not attached to a parent.
    return (View) list.getParent();
  }
}
