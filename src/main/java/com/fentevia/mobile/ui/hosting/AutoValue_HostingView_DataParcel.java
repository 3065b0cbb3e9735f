/*
 * Makes the hosting view's saved data parcelable. A list and a boolean flag are written to a
 * Parcel in that order, and CREATOR reads them back in the same order to build a new instance. The
 * list and flag fields live in the superclass, which the constructor fills.
 */
package com.fentevia.mobile.ui.hosting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_HostingView_DataParcel extends $AutoValue_HostingView_DataParcel {
    public static final Parcelable.Creator<AutoValue_HostingView_DataParcel> CREATOR =
            new Parcelable.Creator<AutoValue_HostingView_DataParcel>() {
                @Override
                public AutoValue_HostingView_DataParcel createFromParcel(Parcel in) {
                    // Reads must mirror writeToParcel: the list first, then the int, where 1 means
                    // true and any other value means false. List elements are loaded with the
                    // DataParcel class loader.
                    return new AutoValue_HostingView_DataParcel(
                            in.readArrayList(HostingView.DataParcel.class.getClassLoader()), in.readInt() == 1);
                }

                @Override
                public AutoValue_HostingView_DataParcel[] newArray(int size) {
                    return new AutoValue_HostingView_DataParcel[size];
                }
            };

    public AutoValue_HostingView_DataParcel(ArrayList arrayList, Boolean bool) {
        super(arrayList, bool);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
        dest.writeInt(flag ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
