package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_explore} layout.
 */
public final class ItemDashboardExploreBinding implements ViewBinding {
  public final RecyclerView list;

  /**
   * Stores the given RecyclerView; no lookup or null check is done here.
   */
  public ItemDashboardExploreBinding(
      RecyclerView list) {
    this.list = list;
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    return (View) list.getParent();
  }
}
