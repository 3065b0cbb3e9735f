/*
 * Parcels a page of friends: list metadata, the friend list and an optional nextPage string. meta
 * and friends rely on writeParcelable and writeList to encode null themselves, while nextPage gets
 * an explicit marker int. CREATOR reads the three in the written order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_FriendsResponse extends $AutoValue_FriendsResponse {
  public static final Parcelable.Creator<AutoValue_FriendsResponse> CREATOR = new Parcelable.Creator<AutoValue_FriendsResponse>() {
    @Override
    public AutoValue_FriendsResponse createFromParcel(Parcel in) {
      return new AutoValue_FriendsResponse(
          (FriendListMeta) in.readParcelable(FriendsResponse.class.getClassLoader()),
          in.readArrayList(FriendsResponse.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_FriendsResponse[] newArray(int size) {
      return new AutoValue_FriendsResponse[size];
    }
  };

  AutoValue_FriendsResponse(
      @Nullable final FriendListMeta meta,
      @Nullable final List<Friend> friends,
      @Nullable final String nextPage) {
    super(meta, friends, nextPage);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeParcelable(meta(), flags);
    dest.writeList(friends());
    // Marker 1 means no nextPage string follows, and 0 is followed by the string. A response whose
    // nextPage is null therefore ends with just the int 1.
    if (nextPage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(nextPage());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
