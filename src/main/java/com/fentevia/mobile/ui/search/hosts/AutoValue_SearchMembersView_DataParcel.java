/*
 * Saves a member search's next page token, member list and keyword to a Parcel and restores them.
 * Nullable strings use an int marker, 0 before a value and 1 for null. The list is written
 * directly, between the two strings.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

final class AutoValue_SearchMembersView_DataParcel extends $AutoValue_SearchMembersView_DataParcel {
    public static final Parcelable.Creator<AutoValue_SearchMembersView_DataParcel> CREATOR = new Parcelable.Creator<AutoValue_SearchMembersView_DataParcel>() {
        @Override
        public AutoValue_SearchMembersView_DataParcel createFromParcel(Parcel in) {
            String nextPageToken = in.readInt() == 0 ? in.readString() : null;
            // The list is rebuilt with DataParcel's class loader, so its elements can be
            // unparcelled.
            ArrayList members = in.readArrayList(SearchMembersView.DataParcel.class.getClassLoader());
            String keyword = in.readInt() == 0 ? in.readString() : null;
            // The read order is token, members, keyword, but the constructor takes token, keyword,
            // members, so the arguments are reordered here.
            return new AutoValue_SearchMembersView_DataParcel(nextPageToken, keyword, members);
        }

        @Override
        public AutoValue_SearchMembersView_DataParcel[] newArray(int size) {
            return new AutoValue_SearchMembersView_DataParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.nextPageToken == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString((String) this.nextPageToken);
        }
        // The list sits between the token and the keyword, and the creator must read it in that
        // position.
        dest.writeList(this.members);
        if (this.keyword == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString((String) this.keyword);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AutoValue_SearchMembersView_DataParcel(String nextPageToken, String keyword, List members) {
        super(nextPageToken, keyword, members);
    }
}
