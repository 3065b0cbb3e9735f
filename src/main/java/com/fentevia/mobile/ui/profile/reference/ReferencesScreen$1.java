/*
 * Rebuilds ReferencesScreen objects from a Parcel through its package-private Parcel constructor
 * and allocates typed ReferencesScreen arrays; ReferencesScreen.CREATOR holds an instance of it.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferencesScreen$1 implements Parcelable.Creator {
    @Override public Object createFromParcel(Parcel source) {
      return createScreen(source);
    }
    @Override public Object[] newArray(int size) {
      return createScreenArray(size);
    }
    public ReferencesScreen createScreen(Parcel in) {
      return new ReferencesScreen(in);
    }
    public ReferencesScreen[] createScreenArray(int size) {
      return new ReferencesScreen[size];
    }
  }
