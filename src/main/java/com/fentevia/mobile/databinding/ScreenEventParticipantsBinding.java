/*
 * Groups the participant list, a swipe refresh layout, a content view and the toolbar of the event
 * participants screen. All four are passed in and never changed.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ScreenEventParticipantsBinding implements ViewBinding {
  public final ResponsiveRecyclerView list;
  public final HackySwipeRefreshLayout refreshLayout;
  public final DefaultSwipeableContentView contentView;
  public final Toolbar toolbar;

  /**
   * Arguments are stored as given, with no null check, so a null list first shows up as an
   * exception when getRoot is called.
   */
  public ScreenEventParticipantsBinding(ResponsiveRecyclerView list,
      HackySwipeRefreshLayout refreshLayout, DefaultSwipeableContentView contentView,
      Toolbar toolbar) {
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.contentView = contentView;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    return (View) list.getParent();
  }
}
