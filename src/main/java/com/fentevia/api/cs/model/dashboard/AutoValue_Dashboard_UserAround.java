/*
 * Parcels a dashboard user whose only field is a nullable avatarUrl, writing an int presence
 * marker before the string.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

final class AutoValue_Dashboard_UserAround extends $AutoValue_Dashboard_UserAround {

    AutoValue_Dashboard_UserAround(
            @Nullable String avatarUrl) {
        super(avatarUrl);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Null writes only the marker 1 and nothing else; a value writes 0 and then the URL, which
        // matches the creator's check for 0.
        if (avatarUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatarUrl());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_Dashboard_UserAround> CREATOR = new AutoValue_Dashboard_UserAround$1();
}
