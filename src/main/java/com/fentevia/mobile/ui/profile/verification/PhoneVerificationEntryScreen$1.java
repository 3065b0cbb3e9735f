/*
 * Parcelable creator for PhoneVerificationEntryScreen. It restores a screen through the
 * package-private Parcel constructor and allocates arrays of that type.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneVerificationEntryScreen$1 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new PhoneVerificationEntryScreen[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PhoneVerificationEntryScreen(parcel);
    }
}
