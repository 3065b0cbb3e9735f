/*
 * Parcelable page of joined hangouts, with a required items list and an optional Paging, written
 * in the order its creator expects.
 */
package com.fentevia.api.cs.model.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Paging;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_JoinedHangoutResults extends $AutoValue_JoinedHangoutResults {

    AutoValue_JoinedHangoutResults(
            List<JoinedHangout> items,
            @Nullable Paging paging) {
        super(items, paging);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The nullable paging needs no marker, because writeParcelable stores null itself and
        // readParcelable returns it as null.
        dest.writeList(items());
        dest.writeParcelable(paging(), flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_JoinedHangoutResults> CREATOR = new AutoValue_JoinedHangoutResults$1();
}
