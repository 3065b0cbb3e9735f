/*
 * Rebuilds a page of joined hangouts from a Parcel, with the list first and Paging second.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Paging;

final class AutoValue_JoinedHangoutResults$1 implements Parcelable.Creator<AutoValue_JoinedHangoutResults> {
    @Override
    public final AutoValue_JoinedHangoutResults createFromParcel(Parcel in) {
        // The list is read as an ArrayList through JoinedHangoutResults' class loader, which must
        // be able to find the element classes.
        return new AutoValue_JoinedHangoutResults(
                in.readArrayList(JoinedHangoutResults.class.getClassLoader()),
                (Paging) in.readParcelable(JoinedHangoutResults.class.getClassLoader()));
    }

    @Override
    public final AutoValue_JoinedHangoutResults[] newArray(int size) {
        return new AutoValue_JoinedHangoutResults[size];
    }
}
