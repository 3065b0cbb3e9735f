/*
 * Parcelable page of hangout comments that pairs the items list with Paging; writeToParcel fixes
 * the order the creator reads back.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Paging;

import java.util.List;

final class AutoValue_HangoutCommentsResponse extends $AutoValue_HangoutCommentsResponse {

    AutoValue_HangoutCommentsResponse(
            List<HangoutComment> items,
            Paging paging) {
        super(items, paging);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // items and paging have no @Nullable, yet writeList and writeParcelable would still record
        // a null for either.
        dest.writeList(items());
        dest.writeParcelable(paging(), flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_HangoutCommentsResponse> CREATOR = new AutoValue_HangoutCommentsResponse$1();
}
