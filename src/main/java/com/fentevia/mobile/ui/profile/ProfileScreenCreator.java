/*
 * Android Parcelable creator for ProfileScreen. createFromParcel hands the Parcel to the screen's
 * package-private Parcel constructor, and newArray returns an array of the requested size with
 * every slot null.
 */
package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileScreenCreator implements Parcelable.Creator {

    @Override public Object createFromParcel(Parcel source) {
        return parseScreen(source);
    }

    @Override public Object[] newArray(int size) {
        return createArray(size);
    }
    public ProfileFlow.ProfileScreen parseScreen(Parcel source) {
        return new ProfileFlow.ProfileScreen(source);
    }
    public ProfileFlow.ProfileScreen[] createArray(int size) {
        return new ProfileFlow.ProfileScreen[size];
    }

}
