/*
 * Holds four views passed to the constructor: a list, a refresh layout, a swipeable content view
 * and a toolbar. The screen code reads them through fields. The root is not one of them but is
 * taken as the list's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ScreenSearchMembersBinding implements ViewBinding {
  public final ResponsiveRecyclerView membersList;

  public final HackySwipeRefreshLayout refreshLayout;

  public final DefaultSwipeableContentView swipeableContent;

  public final Toolbar toolbar;

  public ScreenSearchMembersBinding(final ResponsiveRecyclerView membersList,
      final HackySwipeRefreshLayout refreshLayout,
      final DefaultSwipeableContentView swipeableContent, final Toolbar toolbar) {
    this.membersList = membersList;
    this.refreshLayout = refreshLayout;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from membersList. */
  @Override
  public View getRoot() {
    // Only the direct parent is taken, one level up; it is null while membersList is not attached
    // to a parent.
    return (View) membersList.getParent();
  }
}
