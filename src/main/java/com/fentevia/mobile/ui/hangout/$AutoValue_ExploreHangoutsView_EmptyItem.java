package com.fentevia.mobile.ui.hangout;

/**
 * Value part of ExploreHangoutsView.EmptyItem, which has no properties: every instance equals every other.
 * AutoValue_ExploreHangoutsView_EmptyItem extends it with its Parcelable code.
 */
abstract class $AutoValue_ExploreHangoutsView_EmptyItem extends ExploreHangoutsView.EmptyItem {

  $AutoValue_ExploreHangoutsView_EmptyItem() {
  }

  @Override public String toString() {
    return "EmptyItem{}";
  }

  @Override public boolean equals(Object o) {
    return o == this || o instanceof ExploreHangoutsView.EmptyItem;
  }

  @Override public int hashCode() {
    return 1;
  }
}
