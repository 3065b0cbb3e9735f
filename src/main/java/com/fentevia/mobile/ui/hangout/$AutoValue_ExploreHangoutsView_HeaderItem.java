package com.fentevia.mobile.ui.hangout;

/**
 * Value part of ExploreHangoutsView.HeaderItem, which has no properties: every instance equals every other.
 * AutoValue_ExploreHangoutsView_HeaderItem extends it with its Parcelable code.
 */
abstract class $AutoValue_ExploreHangoutsView_HeaderItem extends ExploreHangoutsView.HeaderItem {

  $AutoValue_ExploreHangoutsView_HeaderItem() {
  }

  @Override public String toString() {
    return "HeaderItem{}";
  }

  @Override public boolean equals(Object o) {
    return o == this || o instanceof ExploreHangoutsView.HeaderItem;
  }

  @Override public int hashCode() {
    return 1;
  }
}
