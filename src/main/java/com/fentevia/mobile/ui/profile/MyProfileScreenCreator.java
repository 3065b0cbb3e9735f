/*
 * Rebuilds MyProfileScreen objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel and newArray delegate to typed helpers that call the screen's Parcel
 * constructor or allocate an array whose slots all start null.
 */
package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class MyProfileScreenCreator implements Parcelable.Creator {

    @Override public Object createFromParcel(Parcel source) {
        return parseScreen(source);
    }

    @Override public Object[] newArray(int size) {
        return createArray(size);
    }
    public ProfileFlow.MyProfileScreen parseScreen(Parcel source) {
        return new ProfileFlow.MyProfileScreen(source);
    }
    public ProfileFlow.MyProfileScreen[] createArray(int size) {
        return new ProfileFlow.MyProfileScreen[size];
    }

}
