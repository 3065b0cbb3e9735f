/*
 * Writes a friend request into an Android Parcel and rebuilds it: three strings, two Dates, a
 * status enum and a deleted flag. A Parcel holds no field names, so the order in writeToParcel and
 * createFromParcel must match exactly.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_FriendRequest extends $AutoValue_FriendRequest {
  public static final Parcelable.Creator<AutoValue_FriendRequest> CREATOR = new Parcelable.Creator<AutoValue_FriendRequest>() {
    @Override
    public AutoValue_FriendRequest createFromParcel(Parcel in) {
      // The Dates come back through readSerializable and a cast, mirroring writeSerializable. The
      // status is rebuilt with Enum.valueOf from the constant name that status().name() wrote.
      return new AutoValue_FriendRequest(
          in.readString(),
          in.readString(),
          in.readString(),
          (Date) in.readSerializable(),
          (Date) in.readSerializable(),
          Enum.valueOf(FriendRequest.RequestStatus.class, in.readString()),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_FriendRequest[] newArray(int size) {
      return new AutoValue_FriendRequest[size];
    }
  };

  AutoValue_FriendRequest(
      final String id,
      final String from,
      final String to,
      final Date createdAt,
      final Date updatedAt,
      final FriendRequest.RequestStatus status,
      final Boolean isDeleted) {
    super(id, from, to, createdAt, updatedAt, status, isDeleted);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(id());
    dest.writeString(from());
    dest.writeString(to());
    dest.writeSerializable(createdAt());
    dest.writeSerializable(updatedAt());
    dest.writeString(status().name());
    // The Boolean is unboxed and stored as 1 for true and 0 for false; the reader treats only 1 as
    // true.
    dest.writeInt(isDeleted() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
