/*
 * Parcels a list of User.InterestTag items under a single items field. The list is written with
 * writeList, which also encodes a null list, and rebuilt with readArrayList through the
 * InterestsResponse class loader, so no separate null marker is needed.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_InterestsResponse extends $AutoValue_InterestsResponse {
  public static final Parcelable.Creator<AutoValue_InterestsResponse> CREATOR = new Parcelable.Creator<AutoValue_InterestsResponse>() {
    @Override
    public AutoValue_InterestsResponse createFromParcel(Parcel in) {
      return new AutoValue_InterestsResponse(
          in.readArrayList(InterestsResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_InterestsResponse[] newArray(int size) {
      return new AutoValue_InterestsResponse[size];
    }
  };

  AutoValue_InterestsResponse(
      @Nullable final List<User.InterestTag> items) {
    super(items);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeList(items());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
