/*
 * Recreates a new-comment request from a Parcel by reading its single text string.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NewHangoutCommentRequest$1 implements Parcelable.Creator<AutoValue_NewHangoutCommentRequest> {
    @Override
    public final AutoValue_NewHangoutCommentRequest createFromParcel(Parcel in) {
        // Reads exactly one string, matching writeToParcel; a null written there comes back as
        // null.
        return new AutoValue_NewHangoutCommentRequest(in.readString());
    }

    @Override
    public final AutoValue_NewHangoutCommentRequest[] newArray(int size) {
        return new AutoValue_NewHangoutCommentRequest[size];
    }
}
