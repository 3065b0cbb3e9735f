/*
 * Parcelable form of an item with no fields. Writing puts nothing into the parcel, and reading
 * consumes nothing and builds a fresh instance, so each round trip yields a new, equal object of
 * the same type.
 */
package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ExploreHangoutsView_InviteFriendsItem extends $AutoValue_ExploreHangoutsView_InviteFriendsItem {
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<AutoValue_ExploreHangoutsView_InviteFriendsItem> CREATOR =
      new Parcelable.Creator<AutoValue_ExploreHangoutsView_InviteFriendsItem>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ExploreHangoutsView_InviteFriendsItem createFromParcel(Parcel in) {
          // Reads nothing because writeToParcel writes nothing; adding a field means changing both
          // in the same order.
          return new AutoValue_ExploreHangoutsView_InviteFriendsItem();
        }

        @Override
        public AutoValue_ExploreHangoutsView_InviteFriendsItem[] newArray(int size) {
          return new AutoValue_ExploreHangoutsView_InviteFriendsItem[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes nothing, matching createFromParcel, which reads nothing.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
