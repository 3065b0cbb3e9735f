/*
 * Parcelable creator for ReferencePresenter$Data. createFromParcel hands the parcel to the Data
 * constructor, and newArray returns an array of nulls of the requested size.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferencePresenter$Data$1 implements Parcelable.Creator<ReferencePresenter$Data> {
   @Override
   public ReferencePresenter$Data createFromParcel(Parcel in) {
      return new ReferencePresenter$Data(in);
   }

   @Override
   public ReferencePresenter$Data[] newArray(int size) {
      return new ReferencePresenter$Data[size];
   }
}
