package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * Holds the icon and date range text of a dashboard visit row (item_dashboard_visit).
 */
public final class ItemDashboardVisitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView dates;

  public ItemDashboardVisitBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView dates) {
    this.rootView = rootView;
    this.icon = icon;
    this.dates = dates;
  }

  /**
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ItemDashboardVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dates;
      TextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      return new ItemDashboardVisitBinding(rootView, icon, dates);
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
