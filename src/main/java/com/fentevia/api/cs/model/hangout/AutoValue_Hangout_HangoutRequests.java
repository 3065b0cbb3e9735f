/*
 * Parcels a hangout's requests block, made of a nullable count, paging and item list; the
 * constructor takes the paging value as page, and writeToParcel reads it through paging().
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Paging;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_Hangout_HangoutRequests extends $AutoValue_Hangout_HangoutRequests {

    AutoValue_Hangout_HangoutRequests(
            @Nullable Integer count,
            @Nullable Paging page,
            @Nullable List<HangoutRequest> items) {
        super(count, page, items);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A count of 3 writes 0 then 3; null writes only 1, since unboxing a null count for
        // writeInt would throw NullPointerException.
        if (count() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(count());
        }
        // paging comes before items, matching the creator's reads.
        dest.writeParcelable(paging(), flags);
        dest.writeList(items());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_Hangout_HangoutRequests> CREATOR = new AutoValue_Hangout_HangoutRequests$1();
}
