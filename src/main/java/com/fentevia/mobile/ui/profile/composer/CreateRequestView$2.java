/*
 * Consumer that loadHostAvailability applies to each fetched HostAvailability. It changes the
 * object's unavailable-date set in place, so later reads through getBlockedDates see the change.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.api.cs.model.HostAvailability;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

class CreateRequestView$2 implements Consumer<HostAvailability> {
  public final CreateRequestView view;

  public CreateRequestView$2(CreateRequestView view) {
    super();
    this.view = view;
  }

  // Marks today as unavailable when the host doesn't allow last-minute requests.
  @Override
  public final void accept(HostAvailability availability) {
    // A null availability, or one without guest preferences, is left unchanged.
    if (availability != null
        && availability.getGuestPreferences() != null
        && !availability.getGuestPreferences().allowLastMinuteRequests()) {
      Calendar todayCal = Calendar.getInstance();
      // Zeroing hour, minute, second and millisecond gives midnight today in the default time
      // zone, so the stored Date stands for the day and not the current moment.
      todayCal.set(Calendar.HOUR_OF_DAY, 0);
      todayCal.set(Calendar.MINUTE, 0);
      todayCal.set(Calendar.SECOND, 0);
      todayCal.set(Calendar.MILLISECOND, 0);
      availability.getUnavailableDates().add(todayCal.getTime());
    }
  }
}
