/*
 * Parcels a host's availability: optional guest preferences and an optional set of unavailable
 * dates. The preferences go through writeParcelable. The date set is written and read by
 * SetDateTypeAdapter behind a presence marker, so the marker and the adapter's own format must
 * stay in step between writeToParcel and CREATOR.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fentevia.mobile.data.SetDateTypeAdapter;

import java.util.Date;
import java.util.Set;

final class AutoValue_HostAvailability extends $AutoValue_HostAvailability {

  /**
   * A single static instance that CREATOR uses to read date sets; writing goes through the static
   * SetDateTypeAdapter.writeDates instead.
   */
  static final SetDateTypeAdapter SET_DATE_TYPE_ADAPTER = new SetDateTypeAdapter();
  public static final Parcelable.Creator<AutoValue_HostAvailability> CREATOR = new Parcelable.Creator<AutoValue_HostAvailability>() {
    @Override
    public AutoValue_HostAvailability createFromParcel(Parcel in) {
      return new AutoValue_HostAvailability(
          (User.GuestPreferences) in.readParcelable(HostAvailability.class.getClassLoader()),
          in.readInt() == 0 ? SET_DATE_TYPE_ADAPTER.readDates(in) : null);
    }

    @Override
    public AutoValue_HostAvailability[] newArray(int size) {
      return new AutoValue_HostAvailability[size];
    }
  };

  AutoValue_HostAvailability(
      @Nullable final User.GuestPreferences guestPreferences,
      @Nullable final Set<Date> unavailableDates) {
    super(guestPreferences, unavailableDates);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeParcelable(guestPreferences(), flags);
    if (unavailableDates() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      SetDateTypeAdapter.writeDates(unavailableDates(), dest);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
