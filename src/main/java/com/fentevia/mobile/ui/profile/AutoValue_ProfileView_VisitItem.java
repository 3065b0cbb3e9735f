/*
 * Immutable list item wrapping one SearchTraveler; every instance has id 5 and view type 6.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.SearchTraveler;

final class AutoValue_ProfileView_VisitItem extends ProfileView.VisitItem {
  public final long id;
  public final int type;
  public final SearchTraveler searchTraveler;

  /**
   * A null searchTraveler throws a NullPointerException here, which is why equals and hashCode can
   * call methods on it freely.
   */
  public AutoValue_ProfileView_VisitItem(
      SearchTraveler searchTraveler) {
    id = 5L;
    type = 6;
    if (searchTraveler == null) {
      throw new NullPointerException("Null searchTraveler");
    }
    this.searchTraveler = searchTraveler;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int viewType() {
    return type;
  }

  @Override
  public SearchTraveler searchTraveler() {
    return searchTraveler;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.VisitItem) {
      ProfileView.VisitItem that = (ProfileView.VisitItem) o;
      return this.id == that.id()
          && this.type == that.viewType()
          && this.searchTraveler.equals(that.searchTraveler());
    }
    return false;
  }

  /**
   * Mixes in the id (folded from 64 to 32 bits by xoring its halves), then the type, then the
   * traveler's hash, multiplying by 1000003 between steps; since id and type never vary, only the
   * traveler's hash changes the result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= searchTraveler.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "VisitItem{id=" + id + ", type=" + type + ", searchTraveler=" + searchTraveler + "}";
  }
}
