/*
 * Parcels a calendar request made of a list of HostCalendarRequest.DatesAvailability entries.
 * writeToParcel hands the whole list to writeList, and CREATOR rebuilds it with readArrayList
 * using the HostCalendarRequest class loader, which must be able to resolve each element's class.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_HostCalendarRequest extends $AutoValue_HostCalendarRequest {
  public static final Parcelable.Creator<AutoValue_HostCalendarRequest> CREATOR = new Parcelable.Creator<AutoValue_HostCalendarRequest>() {
    @Override
    public AutoValue_HostCalendarRequest createFromParcel(Parcel in) {
      return new AutoValue_HostCalendarRequest(
          in.readArrayList(HostCalendarRequest.class.getClassLoader()));
    }

    @Override
    public AutoValue_HostCalendarRequest[] newArray(int size) {
      return new AutoValue_HostCalendarRequest[size];
    }
  };

  AutoValue_HostCalendarRequest(
      final List<HostCalendarRequest.DatesAvailability> dates) {
    super(dates);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeList(dates());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
