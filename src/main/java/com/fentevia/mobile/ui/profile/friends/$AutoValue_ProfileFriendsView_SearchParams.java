package com.fentevia.mobile.ui.profile.friends;

/**
 * Value part of ProfileFriendsView.SearchParams, which has no properties: every instance equals every other.
 * AutoValue_ProfileFriendsView_SearchParams extends it with its Parcelable code.
 */
abstract class $AutoValue_ProfileFriendsView_SearchParams extends ProfileFriendsView.SearchParams {

  $AutoValue_ProfileFriendsView_SearchParams() {
  }

  @Override public String toString() {
    return "SearchParams{}";
  }

  @Override public boolean equals(Object o) {
    return o == this || o instanceof ProfileFriendsView.SearchParams;
  }

  @Override public int hashCode() {
    return 1;
  }
}
