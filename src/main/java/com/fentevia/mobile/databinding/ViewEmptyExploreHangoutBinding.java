package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewEmptyExploreHangoutBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  /**
   * Nested binding for the included hangout item; its views are reached through this field.
   */
  public final ItemDashboardHangoutAroundBinding hangoutAroundItem;

  public ViewEmptyExploreHangoutBinding(final LinearLayout rootLayout,
      final ItemDashboardHangoutAroundBinding hangoutAroundItem) {
    this.rootLayout = rootLayout;
    this.hangoutAroundItem = hangoutAroundItem;
  }

  /** The outermost view of the layout, reached from rootLayout. */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
