/*
 * Rebuilds a hangout's request block from a Parcel: an optional count, the Paging object and the
 * HangoutRequest list.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Paging;

final class AutoValue_Hangout_HangoutRequests$1 implements Parcelable.Creator<AutoValue_Hangout_HangoutRequests> {
    @Override
    public final AutoValue_Hangout_HangoutRequests createFromParcel(Parcel in) {
        // The count is read only after a 0 marker; Paging and the list resolve their classes
        // through Hangout.HangoutRequests' class loader.
        return new AutoValue_Hangout_HangoutRequests(in.readInt() == 0 ? in.readInt() : null,
                (Paging) in.readParcelable(Hangout.HangoutRequests.class.getClassLoader()),
                in.readArrayList(Hangout.HangoutRequests.class.getClassLoader()));
    }

    @Override
    public final AutoValue_Hangout_HangoutRequests[] newArray(int size) {
        return new AutoValue_Hangout_HangoutRequests[size];
    }
}
