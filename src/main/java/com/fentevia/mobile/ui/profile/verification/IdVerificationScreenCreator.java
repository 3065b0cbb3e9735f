/*
 * Rebuilds IdVerificationScreen from a Parcel through its package-private constructor and sizes
 * arrays of it.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

final class IdVerificationScreenCreator implements Parcelable.Creator {
  @Override public final Object[] newArray(int i) {
    return new IdVerificationScreen[i];
  }

  @Override public final Object createFromParcel(Parcel parcel) {
    return new IdVerificationScreen(parcel);
  }
}
