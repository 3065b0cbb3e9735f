/*
 * Keeps the reference experience the screen has selected and stores it in a parcel as the enum's
 * ordinal int.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Reference$Experience;

public class ReferencesScreen$Presenter$Data implements Parcelable {
  public static final Parcelable.Creator<ReferencesScreen$Presenter$Data> CREATOR = new ReferencesScreen$Presenter$Data$1();

  public Reference$Experience experience;

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Requires experience to be set. Reference$Experience.fromInt must map this ordinal back to
    // the same constant when the parcel is read.
    dest.writeInt(experience.ordinal());
  }

  public ReferencesScreen$Presenter$Data() {
  }

  ReferencesScreen$Presenter$Data(Parcel in) {
    this.experience = Reference$Experience.fromInt(in.readInt());
  }
}
