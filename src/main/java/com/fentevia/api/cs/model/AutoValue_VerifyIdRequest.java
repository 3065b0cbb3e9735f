/*
 * Writes a verify-ID request's applicantId and variant into a Parcel as two plain strings, and
 * exposes CREATOR for reading them back.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VerifyIdRequest extends $AutoValue_VerifyIdRequest {

    AutoValue_VerifyIdRequest(
            String applicantId,
            String variant) {
        super(applicantId, variant);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order must match the creator's reads: applicantId first, then variant.
        dest.writeString(applicantId());
        dest.writeString(variant());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_VerifyIdRequest> CREATOR = new AutoValue_VerifyIdRequest$1();
}
