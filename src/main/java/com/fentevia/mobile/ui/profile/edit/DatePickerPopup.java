/*
 * Shows a date spinner in an alert dialog with a birthday title. When OK is pressed, it dismisses
 * the popup and reports a new DatePickerInfo with the shown date to the presenter. DatePickerInfo
 * keeps months 1-based while DatePicker counts from 0, so the month is shifted by one going into
 * the spinner and back out.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.BaseDialogPopup;

public class DatePickerPopup extends BaseDialogPopup<DatePickerInfo, DatePickerInfo> {

    @Override
    public Dialog createDialog(Parcelable parcelable, final PopupPresenter popupPresenter) {
        // A parcelable of any other type fails here with a ClassCastException.
        final DatePickerInfo datePickerInfo = (DatePickerInfo) parcelable;
        Context context = this.context;

        final DatePicker spinner = (DatePicker) LayoutInflater.from(context)
            .inflate(R.layout.view_date_picker_spinner, null);
        // Month 3 in the info opens the spinner at index 2, which DatePicker treats as March.
        spinner.init(datePickerInfo.year, datePickerInfo.month - 1, datePickerInfo.day,
            // The info follows the spinner, with the month back to 1-based.
            (view, year, monthOfYear, dayOfMonth) -> {
                datePickerInfo.year = year;
                datePickerInfo.month = monthOfYear + 1;
                datePickerInfo.day = dayOfMonth;
            });

        return new AlertDialog.Builder(context) //
            .setTitle(R.string.dialog_title_birthday) //
            // OK reports the date the spinner shows.
            .setPositiveButton(android.R.string.ok, (d, which) -> {
                dismiss();
                popupPresenter.onDismissed(new DatePickerInfo(spinner.getYear(),
                    spinner.getMonth() + 1, spinner.getDayOfMonth()));
            }) //
            .setView(spinner) //
            .create();
    }

    public DatePickerPopup(Context context) {
        super(context);
    }
}
