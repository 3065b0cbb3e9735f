/*
 * Row view showing a start and end date; it binds its child views after inflation and falls back
 * to a placeholder for both fields when a date is missing.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewSelectDateRangeBinding;

public class DateRangeHeaderRow extends LinearLayout {

    public ViewSelectDateRangeBinding binding;

    public DateRangeHeaderRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public final void onFinishInflate() {
        super.onFinishInflate();
        // binding stays null until inflation finishes, so setDateRange must not run before this.
        binding = ViewSelectDateRangeBinding.bind(this);
    }

    public final void setDateRange(String startDate, String endDate) {
        // If either date is null, both fields show the placeholder; a start of "Mon" with a null
        // end still shows the placeholder twice.
        if (startDate != null && endDate != null) {
            binding.startDateText.setText(startDate);
            binding.endDateText.setText(endDate);
        } else {
            binding.startDateText.setText(R.string.search_hosts_nothing);
            binding.endDateText.setText(R.string.search_hosts_nothing);
        }
    }
}
