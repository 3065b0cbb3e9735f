package com.fentevia.mobile.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * A screen that keeps the view state of its view while it is in the backstack: ScreenConductor
 * saves the view hierarchy here when the view leaves and restores it into the next view of the
 * screen. The state is parceled first, before the subclass's own fields.
 */
public abstract class PersistentScreen implements Parcelable {
  public SparseArray<Parcelable> viewState;

  public PersistentScreen() {
  }

  public PersistentScreen(Parcel in) {
    viewState = in.readSparseArray(getClass().getClassLoader());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray((SparseArray) viewState);
  }

  @Override public int describeContents() {
    return 0;
  }
}
