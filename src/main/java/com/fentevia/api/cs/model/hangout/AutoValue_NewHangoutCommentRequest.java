/*
 * Parcelable request carrying the text of a new hangout comment, written as one string that its
 * creator reads back.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NewHangoutCommentRequest extends $AutoValue_NewHangoutCommentRequest {

    AutoValue_NewHangoutCommentRequest(String text) {
        super(text);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_NewHangoutCommentRequest> CREATOR = new AutoValue_NewHangoutCommentRequest$1();
}
