/*
 * Holds the list and toolbar of the profile home screen, and takes the list's parent as the root.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScreenProfileHomeBinding implements ViewBinding {
  public final RecyclerView list;
  public final Toolbar toolbar;

  public ScreenProfileHomeBinding(RecyclerView list, Toolbar toolbar) {
    this.list = list;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    // Null if list has no parent yet.
    return (View) list.getParent();
  }
}
