/*
 * Carries the create-event form's six values across an Android Parcel and rebuilds them.
 * writeToParcel writes details, the two calendars, the image Uri, the selected flag and the place
 * prediction in a fixed order, and CREATOR reads them back in that same order, so any change to
 * one side has to be matched on the other.
 */
package com.fentevia.mobile.ui.events.create;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.places.Prediction;

import java.util.Calendar;

final class AutoValue_CreateEventView_DataParcel extends $AutoValue_CreateEventView_DataParcel {
    public AutoValue_CreateEventView_DataParcel(EventDetails details, Calendar startTime, Calendar endTime, Uri imageUri, boolean imageSelected, Prediction prediction) {
        super(details, startTime, endTime, imageUri, imageSelected, prediction);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(details, flags);
        // Each calendar is preceded by a flag: 1 when absent, 0 when present
        if (startTime == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(startTime);
        }
        if (endTime == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(endTime);
        }
        dest.writeParcelable(imageUri, flags);
        // The boolean travels as an int, and the reader treats only 1 as true.
        dest.writeInt(imageSelected ? 1 : 0);
        dest.writeParcelable(prediction, flags);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_CreateEventView_DataParcel> CREATOR = new Parcelable.Creator<AutoValue_CreateEventView_DataParcel>() {
        @Override
        public AutoValue_CreateEventView_DataParcel createFromParcel(Parcel in) {
            Calendar endTime = null;
            // Reads must follow the write order exactly: details, the start flag and value, the
            // end flag and value, Uri, selected flag, prediction.
            EventDetails details = (EventDetails) in.readParcelable(CreateEventView.DataParcel.class.getClassLoader());
            // A flag of 0 means a calendar follows; any other value yields null without reading a
            // serializable.
            Calendar startTime = in.readInt() == 0 ? (Calendar) in.readSerializable() : null;
            if (in.readInt() == 0) {
                endTime = (Calendar) in.readSerializable();
            }
            // Java evaluates constructor arguments left to right, so the Uri, the selected int and
            // the prediction are still read in write order.
            return new AutoValue_CreateEventView_DataParcel(details, startTime, endTime, (Uri) in.readParcelable(CreateEventView.DataParcel.class.getClassLoader()), in.readInt() == 1, (Prediction) in.readParcelable(CreateEventView.DataParcel.class.getClassLoader()));
        }

        @Override
        public AutoValue_CreateEventView_DataParcel[] newArray(int size) {
            return new AutoValue_CreateEventView_DataParcel[size];
        }
    };
}
