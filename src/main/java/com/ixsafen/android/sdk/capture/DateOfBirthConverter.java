/*
 * Stores a year, zero-based month and day of month, and starts them from the current date in
 * today(). toCalendar rebuilds a Calendar from the three fields, and formatDate renders that
 * Calendar in the device's short date format.
 */
package com.ixsafen.android.sdk.capture;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Locale;

/**
 * Holds a numeric date and converts it to a Calendar or a localized date string
 */
public class DateOfBirthConverter {

    /**
     * Uses Calendar.MONTH numbering, so 0 is January and 11 is December; today() reads it that way
     * and toCalendar passes it back unchanged.
     */
    public int year;
    public int month;
    public int day;

    private DateOfBirthConverter(int year, int month, int day) {
        setDate(year, month, day);
    }

    public static DateOfBirthConverter today() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        return new DateOfBirthConverter(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    public final void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public final Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Only year, month and day are replaced, so the result keeps the current time of day; with
        // the default lenient Calendar, month 12 rolls into January of the next year.
        calendar.set(year, month, day);

        return calendar;
    }

    public final String formatDate(Context context) {
        java.text.DateFormat dateFormat = DateFormat.getDateFormat(context.getApplicationContext());

        return dateFormat.format(toCalendar().getTime());
    }

}
