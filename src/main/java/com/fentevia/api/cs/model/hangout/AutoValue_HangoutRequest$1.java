/*
 * Rebuilds a hangout request from a Parcel, reading seven fields in writeToParcel's exact order:
 * id, status, author, type, typeId, hangoutType, hangout.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HangoutRequest$1 implements Parcelable.Creator<AutoValue_HangoutRequest> {
    @Override
    public final AutoValue_HangoutRequest createFromParcel(Parcel in) {
        // Each marked field reads an int, then the value only if it is 0; Enum.valueOf throws
        // IllegalArgumentException when a stored name matches no Status or Type constant.
        return new AutoValue_HangoutRequest(in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? Enum.valueOf(HangoutRequest.Status.class, in.readString()) : null,
                (HangoutRequest.FromUser) in.readParcelable(HangoutRequest.class.getClassLoader()),
                in.readInt() == 0 ? Enum.valueOf(HangoutRequest.Type.class, in.readString()) : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                (Hangout) in.readParcelable(HangoutRequest.class.getClassLoader()));
    }

    @Override
    public final AutoValue_HangoutRequest[] newArray(int size) {
        return new AutoValue_HangoutRequest[size];
    }
}
