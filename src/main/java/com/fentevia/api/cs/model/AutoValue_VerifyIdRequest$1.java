/*
 * Rebuilds AutoValue_VerifyIdRequest objects from a Parcel by reading two strings back in
 * writeToParcel's order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VerifyIdRequest$1 implements Parcelable.Creator<AutoValue_VerifyIdRequest> {
    @Override
    public final AutoValue_VerifyIdRequest createFromParcel(Parcel in) {
        // The first read becomes applicantId and the second becomes variant.
        return new AutoValue_VerifyIdRequest(in.readString(), in.readString());
    }

    @Override
    public final AutoValue_VerifyIdRequest[] newArray(int size) {
        return new AutoValue_VerifyIdRequest[size];
    }
}
