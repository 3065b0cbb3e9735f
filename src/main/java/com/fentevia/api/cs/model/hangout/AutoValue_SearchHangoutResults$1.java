/*
 * Rebuilds hangout search results from a Parcel in this order: an optional radius, the Location,
 * the SearchHangout items and the Paging.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.Paging;

final class AutoValue_SearchHangoutResults$1 implements Parcelable.Creator<AutoValue_SearchHangoutResults> {
    @Override
    public final AutoValue_SearchHangoutResults createFromParcel(Parcel in) {
        // radius is read only after a 0 marker; Location and Paging come from readParcelable and
        // the list from readArrayList, all through SearchHangoutResults' class loader.
        return new AutoValue_SearchHangoutResults(in.readInt() == 0 ? in.readInt() : null,
                (Location) in.readParcelable(SearchHangoutResults.class.getClassLoader()),
                in.readArrayList(SearchHangoutResults.class.getClassLoader()),
                (Paging) in.readParcelable(SearchHangoutResults.class.getClassLoader()));
    }

    @Override
    public final AutoValue_SearchHangoutResults[] newArray(int size) {
        return new AutoValue_SearchHangoutResults[size];
    }
}
