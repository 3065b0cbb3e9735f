/*
 * Reads a nullable count of nearby users and their list back from a Parcel, in writeToParcel's
 * order.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Dashboard_UsersAround$1 implements Parcelable.Creator<AutoValue_Dashboard_UsersAround> {
    @Override
    public final AutoValue_Dashboard_UsersAround createFromParcel(Parcel in) {
        // The count is read only when the marker is 0 and is boxed into an Integer; any other
        // marker gives null.
        return new AutoValue_Dashboard_UsersAround(in.readInt() == 0 ? in.readInt() : null,
                in.readArrayList(Dashboard.UsersAround.class.getClassLoader()));
    }

    @Override
    public final AutoValue_Dashboard_UsersAround[] newArray(int size) {
        return new AutoValue_Dashboard_UsersAround[size];
    }
}
