/*
 * Reads one dashboard user back from a Parcel, where its nullable avatar URL is stored behind an
 * int marker.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Dashboard_UserAround$1 implements Parcelable.Creator<AutoValue_Dashboard_UserAround> {
    @Override
    public final AutoValue_Dashboard_UserAround createFromParcel(Parcel in) {
        // A marker of 0 means a string follows; any other value yields null without reading
        // further.
        return new AutoValue_Dashboard_UserAround(in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public final AutoValue_Dashboard_UserAround[] newArray(int size) {
        return new AutoValue_Dashboard_UserAround[size];
    }
}
