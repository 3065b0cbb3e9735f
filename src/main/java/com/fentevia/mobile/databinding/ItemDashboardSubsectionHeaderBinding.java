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
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  public static ItemDashboardSubsectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDashboardSubsectionHeaderBinding(title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from title. */
  @Override
  public View getRoot() {
    return (View) title.getParent();
  }
}
