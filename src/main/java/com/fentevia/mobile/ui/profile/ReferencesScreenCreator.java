/*
 * Parcelable creator for ReferencesScreen, whose static CREATOR field points here. Reading goes
 * through the screen's public Parcel constructor, and newArray allocates a typed array whose
 * entries start null.
 */
package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferencesScreenCreator implements Parcelable.Creator {

    @Override public Object createFromParcel(Parcel source) {
        return parseScreen(source);
    }

    @Override public Object[] newArray(int size) {
        return createArray(size);
    }
    public ProfileFlow.ReferencesScreen parseScreen(Parcel source) {
        return new ProfileFlow.ReferencesScreen(source);
    }
    public ProfileFlow.ReferencesScreen[] createArray(int size) {
        return new ProfileFlow.ReferencesScreen[size];
    }

}
