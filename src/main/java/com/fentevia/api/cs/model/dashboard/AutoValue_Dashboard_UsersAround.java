/*
 * Parcels the dashboard's users-around block, a nullable count and a nullable list of UserAround
 * entries, for the matching creator to read.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_Dashboard_UsersAround extends $AutoValue_Dashboard_UsersAround {

    AutoValue_Dashboard_UsersAround(
            @Nullable Integer count,
            @Nullable List<Dashboard.UserAround> items) {
        super(count, items);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel has no nullable int, and unboxing a null count would throw; for example, 7 writes
        // 0 then 7, while null writes only 1.
        if (count() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(count());
        }
        // items goes last, matching the creator's read order.
        dest.writeList(items());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_Dashboard_UsersAround> CREATOR = new AutoValue_Dashboard_UsersAround$1();
}
