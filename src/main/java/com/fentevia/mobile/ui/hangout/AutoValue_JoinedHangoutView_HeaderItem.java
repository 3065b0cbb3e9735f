/*
 * Parcelable support for a header row with no values. Writing emits nothing and the CREATOR
 * returns a fresh instance without reading, so both directions agree on an empty parcel.
 */
package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JoinedHangoutView_HeaderItem extends $AutoValue_JoinedHangoutView_HeaderItem {
    public static final Parcelable.Creator<AutoValue_JoinedHangoutView_HeaderItem> CREATOR = new Parcelable.Creator<AutoValue_JoinedHangoutView_HeaderItem>() {
        @Override
        public AutoValue_JoinedHangoutView_HeaderItem createFromParcel(Parcel in) {
            // Reads no bytes, in step with the empty writeToParcel below.
            return new AutoValue_JoinedHangoutView_HeaderItem();
        }

        @Override
        public AutoValue_JoinedHangoutView_HeaderItem[] newArray(int size) {
            return new AutoValue_JoinedHangoutView_HeaderItem[size];
        }
    };

    public AutoValue_JoinedHangoutView_HeaderItem() {
        super();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Empty because the item holds nothing. A new value would need a write here and a read in
     * createFromParcel.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
