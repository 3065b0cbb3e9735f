package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_subsection_header} layout.
 */
public final class ItemDashboardSubsectionHeaderBinding implements ViewBinding {
  public final TextView title;

  /**
   * Keeps the given title view; nothing here checks it or finds it.
   */
  public ItemDashboardSubsectionHeaderBinding(
      TextView title) {
    this.title = title;
  }

  /** The outermost view of the layout, reached from title. */
  @Override
  public View getRoot() {
    return (View) title.getParent();
  }
}
