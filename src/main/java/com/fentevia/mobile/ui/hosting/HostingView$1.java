/*
 * Tracks calendar taps for HostingView. Selecting a date adds it to the host's shared
 * selectedDates list, and unselecting removes it. hasSelection and the save button change only on
 * the empty-to-non-empty transition and back. Each selection also logs an analytics event saying
 * whether the date was unblocked (it is currently unavailable) or blocked.
 */
package com.fentevia.mobile.ui.hosting;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Date;

class HostingView$1 implements CalendarPickerView.OnDateSelectedListener {
  final HostingView host;

  HostingView$1(final HostingView host) {
    this.host = host;
  }

  @Override
  public void onDateSelected(final Date date) {
    // initCalendar can set the list to null, so it is recreated here on the first tap after that.
    if (this.host.selectedDates == null) {
      this.host.selectedDates = new ArrayList<Date>();
    }
    this.host.selectedDates.add(date);
    if (!this.host.hasSelection) {
      this.host.hasSelection = true;
      this.host.updateCalendarVisibility();
    }
    // This reads hostingData, which is non-null once the presenter's relay has emitted and
    // initCalendar has set up the calendar.
    if (this.host.hostingData.unavailableDates.contains(date)) {
      this.host.analytics.logSimpleEvent("calendar_unblock");
    }
    else {
      this.host.analytics.logSimpleEvent("calendar_block");
    }
  }

  @Override
  public void onDateUnselected(final Date date) {
    this.host.selectedDates.remove(date);
    if (this.host.selectedDates.isEmpty()) {
      this.host.hasSelection = false;
      this.host.updateCalendarVisibility();
    }
  }
}
