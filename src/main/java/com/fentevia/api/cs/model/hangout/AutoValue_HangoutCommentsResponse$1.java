/*
 * Rebuilds a page of hangout comments from a Parcel: the comment list first, then the Paging
 * parcelable.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Paging;

final class AutoValue_HangoutCommentsResponse$1 implements Parcelable.Creator<AutoValue_HangoutCommentsResponse> {
    @Override
    public final AutoValue_HangoutCommentsResponse createFromParcel(Parcel in) {
        // Both reads use HangoutCommentsResponse's class loader to find the element and Paging
        // classes; the list always comes back as an ArrayList.
        return new AutoValue_HangoutCommentsResponse(
                in.readArrayList(HangoutCommentsResponse.class.getClassLoader()),
                (Paging) in.readParcelable(HangoutCommentsResponse.class.getClassLoader()));
    }

    @Override
    public final AutoValue_HangoutCommentsResponse[] newArray(int size) {
        return new AutoValue_HangoutCommentsResponse[size];
    }
}
