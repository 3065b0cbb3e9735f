/*
 * Parcels a hangout request with seven nullable fields. Strings and enums each go behind an int
 * marker, 1 for null, or 0 followed by the value. author and hangout go through writeParcelable,
 * which records null on its own. The creator reads the same sequence, so adding, removing or
 * reordering a field means changing both sides together.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

final class AutoValue_HangoutRequest extends $AutoValue_HangoutRequest {

    AutoValue_HangoutRequest(
            @Nullable String id,
            @Nullable Status status,
            @Nullable HangoutRequest.FromUser author,
            @Nullable Type type,
            @Nullable String typeId,
            @Nullable String hangoutType,
            @Nullable Hangout hangout) {
        super(id, status, author, type, typeId, hangoutType, hangout);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        if (status() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Enums travel as their name(), so renaming a Status or Type constant changes which
            // stored values the creator can parse.
            dest.writeString(status().name());
        }
        // author sits between status and type both here and in the creator, and its position must
        // stay aligned.
        dest.writeParcelable(author(), flags);
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type().name());
        }
        if (typeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(typeId());
        }
        if (hangoutType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(hangoutType());
        }
        dest.writeParcelable(hangout(), flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_HangoutRequest> CREATOR = new AutoValue_HangoutRequest$1();
}
