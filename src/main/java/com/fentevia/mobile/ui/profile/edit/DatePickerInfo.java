/*
 * Holds a calendar date as three ints and can be parcelled and compared by value. Its back-press
 * handler always returns true.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.ui.util.CancelableDialog;

public class DatePickerInfo implements Parcelable, CancelableDialog {
    public int year;
    public int month;
    public int day;

    public DatePickerInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override public final boolean handleBackPress() {
        return true;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DatePickerInfo that = (DatePickerInfo) o;

        // Equality requires all three fields to match, consistent with hashCode below.
        return day == that.day && month == that.month && year == that.year;

    }

    @Override public final int hashCode() {
        // For example, year 2000, month 5, day 10 gives 2000*31+5 = 62005, then 62005*31+10 =
        // 1922165.
        int result = year;
        result = 31 * result + month;
        result = 31 * result + day;
        return result;
    }

    @Override public final int describeContents() {
        return 0;
    }

    @Override public final void writeToParcel(Parcel out, int flags) {
        // Write order is year, month, day; the creator reads them back as constructor arguments,
        // which Java evaluates left to right, so the orders must stay aligned.
        out.writeInt(this.year);
        out.writeInt(this.month);
        out.writeInt(this.day);
    }

    public static final Parcelable.Creator<DatePickerInfo> CREATOR
            = new Parcelable.Creator<DatePickerInfo>() {
        @Override public final DatePickerInfo createFromParcel(Parcel in) {
            return new DatePickerInfo(in.readInt(), in.readInt(), in.readInt());
        }

        @Override public final DatePickerInfo[] newArray(int size) {
            return new DatePickerInfo[size];
        }
    };
}
