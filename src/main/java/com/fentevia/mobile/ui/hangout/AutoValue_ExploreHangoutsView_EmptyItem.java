/*
 * Parcelable support for a list item that holds no values. writeToParcel writes nothing and the
 * CREATOR builds a fresh instance without reading the parcel, so both sides agree on a zero-byte
 * form.
 */
package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ExploreHangoutsView_EmptyItem extends $AutoValue_ExploreHangoutsView_EmptyItem {
    public static final Parcelable.Creator<AutoValue_ExploreHangoutsView_EmptyItem> CREATOR = new Parcelable.Creator<AutoValue_ExploreHangoutsView_EmptyItem>() {
        @Override
        public AutoValue_ExploreHangoutsView_EmptyItem createFromParcel(Parcel in) {
            // Reads nothing from the parcel. A value added to this item would need a read here in
            // the same order as its write.
            return new AutoValue_ExploreHangoutsView_EmptyItem();
        }

        @Override
        public AutoValue_ExploreHangoutsView_EmptyItem[] newArray(int size) {
            return new AutoValue_ExploreHangoutsView_EmptyItem[size];
        }
    };

    public AutoValue_ExploreHangoutsView_EmptyItem() {
        super();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Left empty because the constructor takes no values. This must stay in step with
     * createFromParcel, which consumes no bytes.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
