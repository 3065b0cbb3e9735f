package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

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

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardSubsectionHeaderBinding bind(View rootView) {
    int id;

    id = R.id.title;
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      return new ItemDashboardSubsectionHeaderBinding(title);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from title. */
  @Override
  public View getRoot() {
    return (View) title.getParent();
  }
}
