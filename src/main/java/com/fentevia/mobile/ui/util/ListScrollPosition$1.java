/*
 * Rebuilds a ListScrollPosition from a Parcel and creates arrays of it, which is the
 * Parcelable.Creator contract.
 */
package com.fentevia.mobile.ui.util;

import android.os.Parcel;
import android.os.Parcelable;

final class ListScrollPosition$1 implements Parcelable.Creator<ListScrollPosition> {
    @Override
    public ListScrollPosition createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public ListScrollPosition[] newArray(int size) {
        return newArrayInstance(size);
    }

    public ListScrollPosition readFromParcel(Parcel in) {
        // The fields are read in the same order writeToParcel writes them: index, offset, pinned.
        // A stored 1 becomes true and any other value becomes false.
        ListScrollPosition sp = new ListScrollPosition();
        sp.index = in.readInt();
        sp.offset = in.readInt();
        sp.pinned = in.readInt() == 1;
        return sp;
    }

    public ListScrollPosition[] newArrayInstance(int size) {
        // Every element of the new array is null.
        return new ListScrollPosition[size];
    }
}
