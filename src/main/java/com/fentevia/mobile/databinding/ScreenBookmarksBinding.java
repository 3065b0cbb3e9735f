/*
 * Holds the four views of the bookmarks screen: a list, a swipe refresh layout, a content view and
 * the toolbar. The caller supplies all of them, because this class has no lookup code.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * No field is ever reassigned, so an instance stays tied to the views it was built with.
 */
public final class ScreenBookmarksBinding implements ViewBinding {
  public final RecyclerView list;
  public final HackySwipeRefreshLayout refreshLayout;
  public final DefaultSwipeableContentView contentView;
  public final Toolbar toolbar;

  public ScreenBookmarksBinding(RecyclerView list, HackySwipeRefreshLayout refreshLayout,
      DefaultSwipeableContentView contentView, Toolbar toolbar) {
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.contentView = contentView;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    // Depends on list being attached: before that, getParent is null and so is the result.
    return (View) list.getParent();
  }
}
