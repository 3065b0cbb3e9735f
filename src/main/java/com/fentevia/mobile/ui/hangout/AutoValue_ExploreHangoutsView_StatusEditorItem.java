/*
 * Parcelable list item carrying one nullable String, which the constructor passes up and
 * writeToParcel reads back as title. The parcel holds an int marker first: 0 followed by the
 * string, or 1 alone for null. The CREATOR reads that marker before deciding whether to read a
 * string, so the two methods must keep the same order.
 */
package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ExploreHangoutsView_StatusEditorItem extends $AutoValue_ExploreHangoutsView_StatusEditorItem {
    public static final Parcelable.Creator<AutoValue_ExploreHangoutsView_StatusEditorItem> CREATOR = new Parcelable.Creator<AutoValue_ExploreHangoutsView_StatusEditorItem>() {
        @Override
        public AutoValue_ExploreHangoutsView_StatusEditorItem createFromParcel(Parcel in) {
            // A marker of 0 means a string follows. Any other value gives null and reads nothing
            // more, which keeps a null title from reading past its data.
            return new AutoValue_ExploreHangoutsView_StatusEditorItem(
                in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_ExploreHangoutsView_StatusEditorItem[] newArray(int size) {
            return new AutoValue_ExploreHangoutsView_StatusEditorItem[size];
        }
    };

    public AutoValue_ExploreHangoutsView_StatusEditorItem(String status) {
        super(status);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Null is written as marker 1 with no string after it, so no string is written for a null
        // title.
        if (title == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.title);
        }
    }
}
