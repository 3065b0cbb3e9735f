package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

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

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardExploreBinding bind(View rootView) {
    int id;

    id = R.id.list;
    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (list != null) {
      return new ItemDashboardExploreBinding(list);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from list. */
  @Override
  public View getRoot() {
    return (View) list.getParent();
  }
}
