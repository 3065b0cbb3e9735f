/*
 * Wraps the single SearchTraveler of a traveler search with value equality. A null traveler is
 * refused at construction.
 */
package com.fentevia.mobile.ui.search;

import com.fentevia.api.cs.model.SearchTraveler;

/**
 * AutoValue's value class for TravelerContext: the traveler, equals, hashCode and toString.
 * AutoValue_TravelerContext adds the Parcelable part.
 */
abstract class $AutoValue_TravelerContext extends TravelerContext {
  private final SearchTraveler traveler;

  $AutoValue_TravelerContext(SearchTraveler traveler) {
    // Because of this check, equals and hashCode can call traveler without a null guard.
    if (traveler == null) {
      throw new NullPointerException("Null traveler");
    }
    this.traveler = traveler;
  }

  @Override public SearchTraveler getTraveler() {
    return traveler;
  }

  @Override public String toString() {
    return "TravelerContext{traveler=" + traveler + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TravelerContext) {
      return traveler.equals(((TravelerContext) o).getTraveler());
    }
    return false;
  }

  @Override public int hashCode() {
    // The same scheme as the multi-field classes, reduced to one step: 1 times 1000003, xored with
    // the traveler's hash.
    return 1000003 ^ traveler.hashCode();
  }
}
