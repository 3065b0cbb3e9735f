/*
 * Makes the keyword-and-enabled search parameters parcelable: writeToParcel writes a null marker,
 * then the keyword if present, then the flag as an int, and CREATOR reads those values back in the
 * same order.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SearchMembersView_SearchParams
        extends $AutoValue_SearchMembersView_SearchParams {

    public static final Creator<AutoValue_SearchMembersView_SearchParams> CREATOR
            = new Creator<AutoValue_SearchMembersView_SearchParams>() {
        @Override public AutoValue_SearchMembersView_SearchParams createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel: marker 0 means a string follows and 1 means null,
            // then enabled is true only when the int read is 1.
            return new AutoValue_SearchMembersView_SearchParams(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1);
        }

        @Override public AutoValue_SearchMembersView_SearchParams[] newArray(int size) {
            return new AutoValue_SearchMembersView_SearchParams[size];
        }
    };

    public AutoValue_SearchMembersView_SearchParams(String keyword, boolean enabled) {
        super(keyword, enabled);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // A null keyword writes only the marker 1, so the reader skips the string slot.
        if (keyword == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(keyword);
        }
        dest.writeInt(enabled ? 1 : 0);
    }

    @Override public int describeContents() {
        return 0;
    }
}
