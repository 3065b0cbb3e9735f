/*
 * Holds the list, swipe refresh layout and content view of the message templates screen; it has no
 * toolbar field.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * The fields are final, so the list stays the same object for the life of the binding.
 */
public final class ScreenMessageTemplatesBinding implements ViewBinding {
  public final ResponsiveRecyclerView list;
  public final HackySwipeRefreshLayout refreshLayout;
  public final DefaultSwipeableContentView contentView;

  public ScreenMessageTemplatesBinding(ResponsiveRecyclerView list,
      HackySwipeRefreshLayout refreshLayout, DefaultSwipeableContentView contentView) {
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.contentView = contentView;
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    // Null while list is detached.
    return (View) list.getParent();
  }
}
