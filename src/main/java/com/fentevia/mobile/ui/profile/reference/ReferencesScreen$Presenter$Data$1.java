/*
 * Parcelable creator for ReferencesScreen$Presenter$Data. It rebuilds an instance through the
 * package-private Parcel constructor and allocates typed arrays; the Object-returning methods
 * delegate to the typed ones.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferencesScreen$Presenter$Data$1 implements Parcelable.Creator {
    @Override public Object createFromParcel(Parcel source) {
      return createData(source);
    }
    @Override public Object[] newArray(int size) {
      return createDataArray(size);
    }
    public ReferencesScreen$Presenter$Data createData(Parcel in) {
      return new ReferencesScreen$Presenter$Data(in);
    }
    public ReferencesScreen$Presenter$Data[] createDataArray(int size) {
      return new ReferencesScreen$Presenter$Data[size];
    }
  }
