/*
 * Holds the events list's paging state as an immutable pair: hasMore may be null, items may not.
 * Equality and hashing treat a null hasMore as a value of its own. Any SearchEventsView.DataParcel
 * with equal values counts as equal, whatever its class.
 */
package com.fentevia.mobile.ui.search.events;

import java.util.List;

/**
 * AutoValue's value class for SearchEventsView.DataParcel: whether more pages follow and the
 * loaded rows, equals, hashCode and toString. AutoValue_SearchEventsView_DataParcel adds the
 * Parcelable part.
 */
abstract class $AutoValue_SearchEventsView_DataParcel extends SearchEventsView.DataParcel {
  private final Boolean hasMore;
  private final List<Object> items;

  $AutoValue_SearchEventsView_DataParcel(Boolean hasMore, List<Object> items) {
    this.hasMore = hasMore;
    // Rejecting a null list here lets equals and hashCode call items directly.
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  @Override public Boolean getHasMore() {
    return hasMore;
  }

  @Override public List<Object> getItems() {
    return items;
  }

  @Override public String toString() {
    return "DataParcel{hasMore=" + hasMore + ", items=" + items + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchEventsView.DataParcel) {
      SearchEventsView.DataParcel that = (SearchEventsView.DataParcel) o;
      return (hasMore == null ? that.getHasMore() == null : hasMore.equals(that.getHasMore()))
          && items.equals(that.getItems());
    }
    return false;
  }

  @Override public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ hash, and a null hasMore adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (hasMore == null) ? 0 : hasMore.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }
}
