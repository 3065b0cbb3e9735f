/*
 * Parcels a Set<Date> as one long array of epoch milliseconds. The TypeAdapter methods delegate to
 * static helpers that other code can call directly. A write and its matching read must happen at
 * the same parcel position.
 */
package com.fentevia.mobile.data;

import android.os.Parcel;

import com.ryanharter.auto.value.parcel.TypeAdapter;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SetDateTypeAdapter implements TypeAdapter<Set<Date>> {

    @Override
    public Set<Date> fromParcel(Parcel in) {
        return readDates(in);
    }

    @Override
    public void toParcel(Set<Date> value, Parcel dest) {
        writeDates(value, dest);
    }

    public static Set<Date> readDates(Parcel parcel) {
        long[] timestamps = parcel.createLongArray();
        HashSet<Date> dates = new HashSet<Date>(timestamps.length);
        for (int i = 0; i < timestamps.length; i++) {
            dates.add(new Date(timestamps[i]));
        }
        return dates;
    }

    public static void writeDates(Set<Date> dates, Parcel parcel) {
        long[] timestamps = new long[dates.size()];
        int i = 0;
        for (Date date : dates) {
            // A null element throws NullPointerException here; the set's iteration order fixes the
            // array order, and reading back into a HashSet discards that order.
            timestamps[i++] = date.getTime();
        }
        parcel.writeLongArray(timestamps);
    }
}
