/*
 * Holds a references list and a refresh layout, the same pair as the from-hosts and from-surfers
 * bindings; the root is the list's direct parent, recomputed on each call.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public final class ViewPersonalReferencesBinding implements ViewBinding {
  public final ResponsiveRecyclerView referencesList;

  public final HackySwipeRefreshLayout refreshLayout;

  public ViewPersonalReferencesBinding(final ResponsiveRecyclerView referencesList,
      final HackySwipeRefreshLayout refreshLayout) {
    this.referencesList = referencesList;
    this.refreshLayout = refreshLayout;
  }

  /** The outermost view of the layout, reached from referencesList. */
  @Override
  public View getRoot() {
    // Null while referencesList has no parent.
    return (View) referencesList.getParent();
  }
}
