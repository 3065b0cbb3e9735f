/*
 * Holds the restore state of the explore list: the search radius, the next-page token and the rows
 * shown. equals and hashCode compare all three fields with null-safe Objects.equals and
 * Objects.hash.
 */
package com.fentevia.mobile.ui.hangout;

import java.util.List;

/**
 * Value part of ExploreHangoutsView.Data that AutoValue_ExploreHangoutsView_Data extends with its
 * Parcelable code (which reads the fields directly). maxDistance and pageToken may be null.
 */
abstract class $AutoValue_ExploreHangoutsView_Data extends ExploreHangoutsView.Data {

  final Integer maxDistance;
  final String pageToken;
  /**
   * A raw List, so its elements are unchecked; it can hold the different row types the list shows.
   */
  final List items;

  $AutoValue_ExploreHangoutsView_Data(Integer maxDistance, String pageToken, List items) {
    this.maxDistance = maxDistance;
    this.pageToken = pageToken;
    this.items = items;
  }

  @Override public Integer maxDistance() {
    return maxDistance;
  }

  @Override public String pageToken() {
    return pageToken;
  }

  @Override public List items() {
    return items;
  }

  @Override public String toString() {
    return "Data{maxDistance=" + maxDistance + ", pageToken=" + pageToken + ", items=" + items + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExploreHangoutsView.Data)) {
      return false;
    }
    ExploreHangoutsView.Data that = (ExploreHangoutsView.Data) o;
    // Lists are equal when their elements are equal in order, so restored rows compare equal to
    // the rows that were saved.
    return java.util.Objects.equals(maxDistance, that.maxDistance())
        && java.util.Objects.equals(pageToken, that.pageToken())
        && java.util.Objects.equals(items, that.items());
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(maxDistance, pageToken, items);
  }
}
