package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

/**
 * Views of view_select_date_range: the clickable date range with its start and end date texts,
 * under a DateRangeHeaderRow root (a LinearLayout).
 */
public final class ViewSelectDateRangeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout dateRange;
  public final TextView startDateText;
  public final TextView endDateText;

  public ViewSelectDateRangeBinding(LinearLayout rootView, LinearLayout dateRange,
      TextView startDateText, TextView endDateText) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The root must be a LinearLayout; the exception names the first child missing. */
  public static ViewSelectDateRangeBinding bind(View rootView) {
    int id;
    id = R.id.date_range;
    LinearLayout dateRange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (dateRange != null) {
      id = R.id.start_date_text;
      TextView startDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateText != null) {
        id = R.id.end_date_text;
        TextView endDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (endDateText != null) {
          return new ViewSelectDateRangeBinding((LinearLayout) rootView, dateRange,
              startDateText, endDateText);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
