/*
 * A parcelable record of a list's scroll state: an index, an offset and a pinned flag. Equality
 * and hashing cover all three fields.
 */
package com.fentevia.mobile.ui.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ListScrollPosition implements Parcelable {

    public static final Parcelable.Creator<ListScrollPosition> CREATOR = new ListScrollPosition$1();
    public int index;
    public int offset;
    public boolean pinned;

    /**
     * The constructor is package-private, so outside this package instances come only from
     * CREATOR.
     */
    ListScrollPosition() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class has to match, so a subclass instance with equal fields is still not
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        ListScrollPosition sp = (ListScrollPosition) o;

        if (pinned != sp.pinned) return false;
        if (index != sp.index) return false;
        if (offset != sp.offset) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The fields are mixed with a factor of 31. For index 2, offset 5 and pinned true, the
        // result is (2*31+5)*31+1 = 2078.
        int result = index;
        result = 31 * result + offset;
        result = 31 * result + (pinned ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in ListScrollPosition$1, and the two must stay the
        // same.
        dest.writeInt(index);
        dest.writeInt(offset);
        dest.writeInt(pinned ? 1 : 0);
    }
}
