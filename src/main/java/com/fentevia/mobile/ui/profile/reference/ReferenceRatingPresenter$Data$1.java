/*
 * Parcelable creator that rebuilds ReferenceRatingPresenter$Data through its Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferenceRatingPresenter$Data$1 implements Parcelable.Creator<ReferenceRatingPresenter$Data> {
  @Override public ReferenceRatingPresenter$Data createFromParcel(Parcel source) {
    return new ReferenceRatingPresenter$Data(source);
  }

  @Override public ReferenceRatingPresenter$Data[] newArray(int size) {
    return new ReferenceRatingPresenter$Data[size];
  }
}
