package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_text} layout.
 */
public final class ItemDashboardTextBinding implements ViewBinding {
  public final TextView text;

  public final TextView title;

  public final View divider;

  /**
   * Text, title and divider are stored as passed in, with no null checks.
   */
  public ItemDashboardTextBinding(
      TextView text,
      TextView title,
      View divider) {
    this.text = text;
    this.title = title;
    this.divider = divider;
  }

  /** The outermost view of the layout, reached from text. */
  @Override
  public View getRoot() {
    return (View) text.getParent();
  }
}
