/*
 * Rebuilds the dashboard hangout section from a Parcel: the nullable UsersAround parcelable first,
 * then the joined-hangout list.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Dashboard_Hangout$1 implements Parcelable.Creator<AutoValue_Dashboard_Hangout> {
    @Override
    public final AutoValue_Dashboard_Hangout createFromParcel(Parcel in) {
        // Both reads use Dashboard.Hangout's class loader to resolve the parcelable and the list
        // element classes.
        return new AutoValue_Dashboard_Hangout(
                (Dashboard.UsersAround) in.readParcelable(Dashboard.Hangout.class.getClassLoader()),
                in.readArrayList(Dashboard.Hangout.class.getClassLoader()));
    }

    @Override
    public final AutoValue_Dashboard_Hangout[] newArray(int size) {
        return new AutoValue_Dashboard_Hangout[size];
    }
}
