/*
 * Parcels a latitude and longitude pair as two raw doubles, lat first and lng second. CREATOR
 * reads them by position in the same order, so swapping either side would swap the coordinates.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Location extends $AutoValue_Location {
  public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {
    @Override
    public AutoValue_Location createFromParcel(Parcel in) {
      return new AutoValue_Location(
          in.readDouble(),
          in.readDouble());
    }

    @Override
    public AutoValue_Location[] newArray(int size) {
      return new AutoValue_Location[size];
    }
  };

  AutoValue_Location(
      final Double lat,
      final Double lng) {
    super(lat, lng);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Each Double is unboxed to a primitive double for writing.
    dest.writeDouble(lat());
    dest.writeDouble(lng());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
