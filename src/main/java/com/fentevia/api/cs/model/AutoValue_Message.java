/*
 * Parcels a message: an id, an author flag, an optional system message, a deleted flag, a sentAt
 * string and a body. Each nullable string gets a presence marker, booleans go as 1 or 0, and the
 * system message relies on writeParcelable's own null handling. CREATOR reads every item in the
 * exact order writeToParcel writes them.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Message extends $AutoValue_Message {
  public static final Parcelable.Creator<AutoValue_Message> CREATOR = new Parcelable.Creator<AutoValue_Message>() {
    @Override
    public AutoValue_Message createFromParcel(Parcel in) {
      // Each nullable string starts with a marker: 0 means a string follows, otherwise the field
      // is null. A message with id "a" and no body starts 0, "a" and ends with 1.
      return new AutoValue_Message(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          (SystemMessage) in.readParcelable(Message.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_Message[] newArray(int size) {
      return new AutoValue_Message[size];
    }
  };

  AutoValue_Message(
      @Nullable final String id,
      final boolean isAuthorMe,
      @Nullable final SystemMessage systemMessage,
      final boolean isDeleted,
      @Nullable final String sentAt,
      @Nullable final String body) {
    super(id, isAuthorMe, systemMessage, isDeleted, sentAt, body);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    dest.writeInt(isAuthorMe() ? 1 : 0);
    dest.writeParcelable(systemMessage(), flags);
    dest.writeInt(isDeleted() ? 1 : 0);
    if (sentAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sentAt());
    }
    if (body() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(body());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
