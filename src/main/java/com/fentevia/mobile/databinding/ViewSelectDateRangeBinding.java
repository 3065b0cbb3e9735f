package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.search.hosts.DateRangeHeaderRow;

/**
 * Holds the start and end date texts of view_select_date_range. The row itself is reached as
 * rootView; dateRange and dateRangeView are the same row under the names the screens read.
 */
public final class ViewSelectDateRangeBinding implements ViewBinding {
  @NonNull
  public final DateRangeHeaderRow rootView;

  @NonNull
  public final DateRangeHeaderRow dateRange;

  @NonNull
  public final DateRangeHeaderRow dateRangeView;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  public ViewSelectDateRangeBinding(@NonNull DateRangeHeaderRow rootView,
      @NonNull TextView startDateText, @NonNull TextView endDateText) {
    this.rootView = rootView;
    this.dateRange = rootView;
    this.dateRangeView = rootView;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
  }

  /**
   * Finds the two date texts under rootView. If either is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ViewSelectDateRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrivesValue;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.departsValue;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      return new ViewSelectDateRangeBinding((DateRangeHeaderRow) rootView, startDateText,
          endDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public DateRangeHeaderRow getRoot() {
    return rootView;
  }
}
