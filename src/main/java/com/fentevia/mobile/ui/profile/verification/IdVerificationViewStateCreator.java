/*
 * Recreates IdVerificationView$ViewState from a Parcel and sizes arrays of it for
 * Parcelable.Creator.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

final class IdVerificationViewStateCreator implements Parcelable.Creator {
  @Override public final Object[] newArray(int i) {
    return new IdVerificationView$ViewState[i];
  }

  @Override public final Object createFromParcel(Parcel source) {
    return new IdVerificationView$ViewState(source);
  }
}
