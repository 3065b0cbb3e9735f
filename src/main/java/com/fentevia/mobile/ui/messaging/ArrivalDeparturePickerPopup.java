/*
 * show builds the dialog through the base class and then enables Done only when at least two dates
 * are selected. createDialog stores the info, sets the calendar window from info's bounds, blocks
 * the dates in info.dates, preselects the first and last stored date, and wires the selection
 * callbacks. Each selection change rewrites info.dateStrings from the calendar, calls
 * info.updateBounds and refreshes Done; a selection also retitles the dialog for arrival,
 * departure or the chosen range. Done passes the calendar's selected dates to the presenter.
 */
package com.fentevia.mobile.ui.messaging;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DayViewAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar dialog for picking an arrival and departure inside info's startDate..endDate window.
 * The choice is written back into info.dateStrings as yyyy-MM-dd strings.
 */
public class ArrivalDeparturePickerPopup extends BaseDialogPopup<DateRangePickerInfo, List<Date>> {

  /**
   * Set in createDialog; updateButtonState, saveSelectedDates and updateTitle all read it, so none
   * may run before the dialog is created.
   */
  public CalendarPickerView calendarView;
  /**
   * The same object the presenter passed in, so saveSelectedDates changes the caller's info in
   * place.
   */
  public DateRangePickerInfo info;

  public ArrivalDeparturePickerPopup(Context context) {
    super(context);
  }

  @Override public void show(DateRangePickerInfo info, boolean animate, PopupPresenter<DateRangePickerInfo, List<Date>> presenter) {
    super.show(info, animate, presenter);
    updateButtonState();
  }

  @Override public Dialog createDialog(Parcelable state, final PopupPresenter presenter) {
    final DateRangePickerInfo info = (DateRangePickerInfo) state;
    this.info = info;
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);

    // An info without a window (the no-argument constructor) gets the default one, today to 364
    // days later, widened to its stored dates.
    DateRangePickerInfo window = info.startDate != null ? info : new DateRangePickerInfo(info.dateStrings);
    // dates[0] is the first day the calendar shows and dates[1] the last, both parsed as
    // yyyy-MM-dd.
    Date[] dates = new Date[] { CsDateUtils.parseDate(window.startDate, "yyyy-MM-dd"), CsDateUtils.parseDate(window.endDate, "yyyy-MM-dd") };

    View dialogContent = LayoutInflater.from(context).inflate(R.layout.view_arrival_departure_calendar, null);
    calendarView = (CalendarPickerView) dialogContent;
    // Replaces the calendar's own handling of taps on unselectable dates with one that does
    // nothing.
    calendarView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
      @Override public void onInvalidDateSelected(Date date) {
      }
    });
    calendarView.setDateSelectableFilter(new CalendarPickerView.DateSelectableFilter() {
      @Override public boolean isDateSelectable(Date date) {
        // Reads the captured info, so a date listed in info.dates can never be selected.
        return !info.dates.contains(date);
      }
    });
    // The same dates also get their clicks intercepted, because contains returns true for them.
    calendarView.setCellClickInterceptor(info.dates::contains);

    // Day cells use a themed text view for the day of month.
    calendarView.setCustomDayView(new DayViewAdapter() {
      @Override public void makeCellView(CalendarCellView view) {
        TextView dateTextView = new TextView(new ContextThemeWrapper(view.getContext(), R.style.CalendarCell_CustomCalendarDate));
        dateTextView.setDuplicateParentStateEnabled(true);
        view.addView(dateTextView);
        view.setDayOfMonthTextView(dateTextView);
      }
    });

    // One day is added because the calendar's max date is exclusive; without it the window's last
    // day could not be picked.
    Date endDate = new Date(dates[1].getTime() + DateUtils.DAY_IN_MILLIS);
    // RANGE mode makes a second tap close a range from the first tapped date.
    CalendarPickerView.FluentInitializer initializer = calendarView.init(dates[0], endDate, Locale.US)
        .inMode(CalendarPickerView.SelectionMode.RANGE);
    ArrayList<Date> selectedDates = new ArrayList<>();
    // Empty dateStrings preselect nothing, one string preselects only the arrival, and two or more
    // preselect the first and last; for three strings a, b, c only a and c are passed, and the
    // range mode fills in the days between.
    if (info.dateStrings.length > 0) {
      selectedDates.add(CsDateUtils.parseDate(info.dateStrings[0], "yyyy-MM-dd"));
      if (info.dateStrings.length > 1) {
        selectedDates.add(CsDateUtils.parseDate(info.dateStrings[info.dateStrings.length - 1], "yyyy-MM-dd"));
      }
    }
    initializer.withSelectedDates(selectedDates);
    builder.setView(dialogContent).setPositiveButton(context.getString(R.string.action_done), (d, which) -> {
      // Done hands the selected arrival and departure to the presenter.
      closed = true;
      this.dialog = null;
      presenter.onDismissed(calendarView.getSelectedDates());
    }).setCancelable(true);

    final AlertDialog dialog = builder.create();
    // Done's state is set again once the dialog is actually shown and its button exists.
    dialog.setOnShowListener(d -> updateButtonState());
    calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
      @Override public void onDateSelected(Date date) {
        // Only a selection changes the title; both select and unselect rewrite the stored dates.
        updateTitle(dialog);
        saveSelectedDates();
      }

      @Override public void onDateUnselected(Date date) {
        saveSelectedDates();
      }
    });
    updateTitle(dialog);
    return dialog;
  }

  public void updateButtonState() {
    final View saveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
    // Two or more selected dates mean both arrival and departure are chosen; after a single tap
    // Done stays disabled.
    saveButton.setEnabled(calendarView.getSelectedDates() != null && calendarView.getSelectedDates().size() > 1);
  }

  public void saveSelectedDates() {
    List<Date> selectedDates = calendarView.getSelectedDates();
    if (selectedDates != null) {
      // One yyyy-MM-dd string per date the calendar reports as selected, in the calendar's order,
      // so the first and last strings are the arrival and departure.
      info.dateStrings = new String[selectedDates.size()];
      for (int i = 0; i < info.dateStrings.length; i++) {
        info.dateStrings[i] = CsDateUtils.formatDate("yyyy-MM-dd", selectedDates.get(i));
      }
      info.updateBounds();
    } else {
      // With no selection the stored dates become an empty array, and updateBounds is not called.
      info.dateStrings = new String[0];
    }
    updateButtonState();
  }

  public void updateTitle(AlertDialog dialog) {
    final int selectedDatesSize = calendarView.getSelectedDates().size();

    // Zero selected dates prompt for the arrival, one prompts for the departure, and more show the
    // chosen range.
    if (selectedDatesSize == 0) {
      dialog.setTitle(context.getString(R.string.dialog_dates_title_arrival));
    }
    else if (selectedDatesSize == 1) {
      dialog.setTitle(context.getString(R.string.dialog_dates_title_departure));
    }
    else {
      final Date start = calendarView.getSelectedDates().get(0);
      final Date end = calendarView.getSelectedDates().get(selectedDatesSize - 1);
      // The end is passed one millisecond later because formatDateRange treats its end as
      // exclusive; an end exactly at midnight would otherwise be shown as the day before.
      dialog.setTitle(context.getString(R.string.dialog_dates_title_range, DateUtils.formatDateRange(context,
          start.getTime(),
          end.getTime() + 1L,
          DateUtils.FORMAT_ABBREV_MONTH)));
    }
  }
}
