/*
 * Parcelable creator for PhoneVerificationCodeEntryScreen: createFromParcel rebuilds a screen
 * through its package-private Parcel constructor, and newArray returns an array typed to that
 * screen class.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

final class PhoneVerificationCodeEntryScreen$1 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new PhoneVerificationCodeEntryScreen[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PhoneVerificationCodeEntryScreen(parcel);
    }
}
