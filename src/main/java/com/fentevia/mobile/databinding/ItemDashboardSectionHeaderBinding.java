package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_dashboard_section_header} layout.
 */
public final class ItemDashboardSectionHeaderBinding implements ViewBinding {
  public final ProgressBar progress;

  public final TextView title;

  /**
   * Stores the progress bar and title as given, unchecked.
   */
  public ItemDashboardSectionHeaderBinding(
      ProgressBar progress,
      TextView title) {
    this.progress = progress;
    this.title = title;
  }

  /** The outermost view of the layout, reached from progress. */
  @Override
  public View getRoot() {
    return (View) progress.getParent();
  }
}
