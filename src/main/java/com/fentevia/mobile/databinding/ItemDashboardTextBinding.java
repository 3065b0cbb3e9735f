package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * Holds the title, action text and top separator of a dashboard text row (item_dashboard_text).
 */
public final class ItemDashboardTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView action;

  @NonNull
  public final View topSeparator;

  public ItemDashboardTextBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull TextView action, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.title = title;
    this.action = action;
    this.topSeparator = topSeparator;
  }

  /**
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ItemDashboardTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      return new ItemDashboardTextBinding(rootView, title, action, topSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
