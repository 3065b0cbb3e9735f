/*
 * Parcelable value type for search parameters that have no properties. Parceling writes nothing,
 * and reading back just makes a new instance. The abstract base gives value semantics in which all
 * instances are equal and hash alike.
 */
package com.fentevia.mobile.ui.profile.friends;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProfileFriendsView_SearchParams extends $AutoValue_ProfileFriendsView_SearchParams {

  public static final Parcelable.Creator<AutoValue_ProfileFriendsView_SearchParams> CREATOR = new Parcelable.Creator<AutoValue_ProfileFriendsView_SearchParams>() {
    @Override public AutoValue_ProfileFriendsView_SearchParams createFromParcel(Parcel in) {
      // writeToParcel writes no data, so nothing is read and the parcel position is left where it
      // was.
      return new AutoValue_ProfileFriendsView_SearchParams();
    }

    @Override public AutoValue_ProfileFriendsView_SearchParams[] newArray(int size) {
      return new AutoValue_ProfileFriendsView_SearchParams[size];
    }
  };

  public AutoValue_ProfileFriendsView_SearchParams() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }
}

/**
 * The value part of ProfileFriendsView.SearchParams (its $AutoValue base was never checked in).
 * It has no properties, so every instance equals every other.
 */
abstract class $AutoValue_ProfileFriendsView_SearchParams extends ProfileFriendsView.SearchParams {
  $AutoValue_ProfileFriendsView_SearchParams() {
  }

  @Override public String toString() {
    return "SearchParams{}";
  }

  @Override public boolean equals(Object o) {
    // Any ProfileFriendsView.SearchParams counts as equal, not only instances of this class.
    return o == this || o instanceof ProfileFriendsView.SearchParams;
  }

  @Override public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, which treats all instances as one
    // value.
    return 1;
  }
}
