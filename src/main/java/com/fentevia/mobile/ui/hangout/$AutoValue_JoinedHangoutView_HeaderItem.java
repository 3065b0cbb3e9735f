package com.fentevia.mobile.ui.hangout;

/**
 * Value part of JoinedHangoutView.HeaderItem, which has no properties: every instance equals every other.
 * AutoValue_JoinedHangoutView_HeaderItem extends it with its Parcelable code.
 */
abstract class $AutoValue_JoinedHangoutView_HeaderItem extends JoinedHangoutView.HeaderItem {

  $AutoValue_JoinedHangoutView_HeaderItem() {
  }

  @Override public String toString() {
    return "HeaderItem{}";
  }

  @Override public boolean equals(Object o) {
    return o == this || o instanceof JoinedHangoutView.HeaderItem;
  }

  @Override public int hashCode() {
    return 1;
  }
}
