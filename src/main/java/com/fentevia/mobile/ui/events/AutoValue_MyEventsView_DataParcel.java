/*
 * Parcels a refreshing flag, which may be null, and an untyped event list, passing both to the
 * superclass constructor on the way back.
 */
package com.fentevia.mobile.ui.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MyEventsView_DataParcel extends $AutoValue_MyEventsView_DataParcel {

    public AutoValue_MyEventsView_DataParcel(
            Boolean refreshing,
            List events) {
        super(refreshing, events);
    }

    public static final Parcelable.Creator<AutoValue_MyEventsView_DataParcel> CREATOR
            = new Parcelable.Creator<AutoValue_MyEventsView_DataParcel>() {
        @SuppressWarnings({"unchecked", "unused"})

        @Override
        public AutoValue_MyEventsView_DataParcel createFromParcel(Parcel p) {
            // Reads the list first because writeToParcel writes it first; the loader of
            // MyEventsView.DataParcel is used to recreate the list elements.
            List events = p.readArrayList(MyEventsView.DataParcel.class.getClassLoader());
            Boolean refreshing;
            // A leading 0 means a boolean follows and a leading 1 means null. Example: TRUE is
            // written as 0 then 1 and reads back as true.
            if (p.readInt() == 0) {
                refreshing = p.readInt() == 1;
            } else {
                refreshing = null;
            }
            return new AutoValue_MyEventsView_DataParcel(refreshing, events);
        }

        @Override
        public AutoValue_MyEventsView_DataParcel[] newArray(int size) {
            return new AutoValue_MyEventsView_DataParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeList(getEvents());
        if (getRefreshing() == null) {

            dest.writeInt(1);
        } else {

            dest.writeInt(0);

            dest.writeInt(getRefreshing() ? 1 : 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
