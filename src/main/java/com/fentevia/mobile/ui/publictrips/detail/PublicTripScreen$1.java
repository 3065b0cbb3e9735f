/*
 * Parcelable creator for PublicTripScreen. It rebuilds a screen through the screen's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class PublicTripScreen$1 implements Parcelable.Creator {
    @Override
    public PublicTripScreen createFromParcel(Parcel parcel) {
        return new PublicTripScreen(parcel);
    }

    @Override
    public PublicTripScreen[] newArray(int i) {
        return new PublicTripScreen[i];
    }
}
