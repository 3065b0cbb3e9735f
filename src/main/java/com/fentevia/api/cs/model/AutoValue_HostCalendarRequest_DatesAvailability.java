/*
 * Parcels one availability range: a start date string, an end date string and an availability
 * flag, written and read back in that order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HostCalendarRequest_DatesAvailability extends $AutoValue_HostCalendarRequest_DatesAvailability {
  public static final Parcelable.Creator<AutoValue_HostCalendarRequest_DatesAvailability> CREATOR = new Parcelable.Creator<AutoValue_HostCalendarRequest_DatesAvailability>() {
    @Override
    public AutoValue_HostCalendarRequest_DatesAvailability createFromParcel(Parcel in) {
      // The flag is stored as an int, 1 for true and 0 for false; any value other than 1 reads
      // back as false.
      return new AutoValue_HostCalendarRequest_DatesAvailability(
          in.readString(),
          in.readString(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_HostCalendarRequest_DatesAvailability[] newArray(int size) {
      return new AutoValue_HostCalendarRequest_DatesAvailability[size];
    }
  };

  AutoValue_HostCalendarRequest_DatesAvailability(
      final String startDate,
      final String endDate,
      final Boolean isAvailable) {
    super(startDate, endDate, isAvailable);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(startDate());
    dest.writeString(endDate());
    // isAvailable() is unboxed here to choose between 1 and 0.
    dest.writeInt(isAvailable() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
