/*
 * Rebuilds MeetWhenScreen objects from a parcel and makes typed arrays of them, as Android's
 * parceling requires.
 */
package com.fentevia.mobile.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

class MeetWhenScreenCreator implements Parcelable.Creator
{
    @Override
    public Object[] newArray(final int size) {
        return new MeetWhenScreen[size];
    }
    
    @Override
    public Object createFromParcel(final Parcel parcel) {
        return new MeetWhenScreen(parcel, (byte)0);
    }
}
