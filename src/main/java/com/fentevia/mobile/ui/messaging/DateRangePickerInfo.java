/*
 * Holds the bounds of a date picker's range as yyyy-MM-dd strings, along with a set of Date
 * values, and passes them through a Parcel. The bounds start as today through today plus 364 days,
 * and updateBounds widens them to include every given date string. equals and hashCode use the
 * strings and the bounds but not the Date set.
 */
package com.fentevia.mobile.ui.messaging;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fentevia.mobile.data.CsDateUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DateRangePickerInfo implements Parcelable {

    public String[] dateStrings = new String[0];
    public String startDate;
    public String endDate;
    public Set<Date> dates = Collections.emptySet();

    public DateRangePickerInfo(@Nullable String[] dateStrings) {
        Date date = new Date();
        startDate = CsDateUtils.formatDate("yyyy-MM-dd", date);
        // 364 days is 364 × 86,400,000 = 31,449,600,000 ms after now, so the default range covers
        // 365 calendar days, counting today.
        Date endDay = new Date(date.getTime() + MILLISECONDS.convert(364, DAYS));
        endDate = CsDateUtils.formatDate("yyyy-MM-dd", endDay);
        // A null array keeps the empty default array and the default bounds.
        if (dateStrings != null) {
            this.dateStrings = dateStrings;
            updateBounds();
        }
    }

    /**
     * Only widens the bounds, never narrows them. Strings compare lexicographically, which matches
     * date order for zero-padded yyyy-MM-dd text: a string earlier than startDate replaces it, and
     * one later than endDate replaces it. A null element throws NullPointerException.
     */
    public final void updateBounds() {
        for (String dateString : dateStrings) {
            if (dateString.compareTo(startDate) < 0) {
                startDate = dateString;
            }
            if (dateString.compareTo(endDate) > 0) {
                endDate = dateString;
            }
        }
    }

    /**
     * Leaves startDate and endDate null; CREATOR uses it and then fills every field from the
     * parcel.
     */
    public DateRangePickerInfo() {
    }

    public static final Creator<DateRangePickerInfo> CREATOR = new Creator<DateRangePickerInfo>() {
        @Override
        public final DateRangePickerInfo createFromParcel(Parcel source) {
            // Reads in exactly the order writeToParcel writes: the string array, endDate,
            // startDate, then the times. A change on one side needs the same change on the other.
            DateRangePickerInfo info = new DateRangePickerInfo();
            info.dateStrings = source.createStringArray();
            info.endDate = source.readString();
            info.startDate = source.readString();
            long[] times = source.createLongArray();
            // The Date set is rebuilt from millisecond values into a new HashSet, so its iteration
            // order need not match the writer's.
            info.dates = new HashSet<Date>(times.length);
            for (long time : times) {
                info.dates.add(new Date(time));
            }
            return info;
        }

        @Override
        public final DateRangePickerInfo[] newArray(int size) {
            return new DateRangePickerInfo[size];
        }
    };

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DateRangePickerInfo that = (DateRangePickerInfo) o;

        if (!Arrays.equals(dateStrings, that.dateStrings)) return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        return startDate != null ? startDate.equals(that.startDate) : that.startDate == null;

    }

    @Override
    public final int hashCode() {
        int result = dateStrings != null ? Arrays.hashCode(dateStrings) : 0;
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(dateStrings);
        dest.writeString(endDate);
        dest.writeString(startDate);
        long[] times = new long[dates.size()];

        int i = 0;
        for (Date date : dates) {
            times[i++] = date.getTime();
        }
        dest.writeLongArray(times);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
