/*
 * Wraps a single RecyclerView of visits; the root is that list's direct parent, looked up on each
 * call and null while the list is detached.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewHostingVisitsBinding implements ViewBinding {
  public final RecyclerView visitsList;

  public ViewHostingVisitsBinding(final RecyclerView visitsList) {
    this.visitsList = visitsList;
  }

  /** The outermost view of the layout, reached from visitsList. */
  @Override
  public View getRoot() {
    return (View) visitsList.getParent();
  }
}
