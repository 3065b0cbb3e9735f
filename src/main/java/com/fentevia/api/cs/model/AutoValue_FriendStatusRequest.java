/*
 * Parcels a FriendStatusRequest whose only field is an optional Status enum, written as a presence
 * marker followed by the constant name.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

final class AutoValue_FriendStatusRequest extends $AutoValue_FriendStatusRequest {
  public static final Parcelable.Creator<AutoValue_FriendStatusRequest> CREATOR = new Parcelable.Creator<AutoValue_FriendStatusRequest>() {
    @Override
    public AutoValue_FriendStatusRequest createFromParcel(Parcel in) {
      return new AutoValue_FriendStatusRequest(
          in.readInt() == 0 ? Enum.valueOf(FriendStatusRequest.Status.class, in.readString()) : null);
    }

    @Override
    public AutoValue_FriendStatusRequest[] newArray(int size) {
      return new AutoValue_FriendStatusRequest[size];
    }
  };

  AutoValue_FriendStatusRequest(
      @Nullable final FriendStatusRequest.Status status) {
    super(status);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // A marker int precedes the value: 1 means null and nothing follows, and 0 means a name string
    // follows. createFromParcel reads the name only when it sees 0.
    if (status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(status().name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
