/*
 * Parcels hangout search results: the search radius and location, the matching items, and paging.
 * writeToParcel and its creator must walk the four fields in the same order. Only radius needs a
 * presence marker, because Parcel has no nullable int write.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.Paging;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_SearchHangoutResults extends $AutoValue_SearchHangoutResults {

    AutoValue_SearchHangoutResults(
            @Nullable Integer radius,
            @Nullable Location location,
            List<SearchHangout> items,
            @Nullable Paging paging) {
        super(radius, location, items, paging);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A radius of 5 writes 0 then 5; a null radius writes only 1, so the creator skips the
        // value read.
        if (radius() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(radius());
        }
        dest.writeParcelable(location(), flags);
        // items lacks @Nullable but still goes through writeList, which also records a null list.
        dest.writeList(items());
        dest.writeParcelable(paging(), flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_SearchHangoutResults> CREATOR = new AutoValue_SearchHangoutResults$1();
}
