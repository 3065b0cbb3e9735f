/*
 * Carries three friend-list counts across an Android Parcel as consecutive ints. writeToParcel
 * writes friendsCount, pendingRequestCount and suggestedFacebookFriendCount in that order, and
 * CREATOR reads them back by position, so reordering either side swaps values between fields.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FriendListMeta extends $AutoValue_FriendListMeta {
  public static final Parcelable.Creator<AutoValue_FriendListMeta> CREATOR = new Parcelable.Creator<AutoValue_FriendListMeta>() {
    @Override
    public AutoValue_FriendListMeta createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so these three readInt calls line up with the
      // write order.
      return new AutoValue_FriendListMeta(
          in.readInt(),
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_FriendListMeta[] newArray(int size) {
      return new AutoValue_FriendListMeta[size];
    }
  };

  AutoValue_FriendListMeta(
      final Integer friendsCount,
      final Integer pendingRequestCount,
      final Integer suggestedFacebookFriendCount) {
    super(friendsCount, pendingRequestCount, suggestedFacebookFriendCount);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(friendsCount());
    dest.writeInt(pendingRequestCount());
    dest.writeInt(suggestedFacebookFriendCount());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
