package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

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

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardSectionHeaderBinding bind(View rootView) {
    int id;

    id = R.id.progress;
    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progress != null) {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        return new ItemDashboardSectionHeaderBinding(progress, title);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from progress. */
  @Override
  public View getRoot() {
    return (View) progress.getParent();
  }
}
