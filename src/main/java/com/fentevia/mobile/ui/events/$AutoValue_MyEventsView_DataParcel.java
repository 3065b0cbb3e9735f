/*
 * Holds the restore state of the events list, a nullable refreshing flag and the list of events,
 * with value semantics. equals and hashCode compare both fields through null-safe Objects.equals
 * and Objects.hash.
 */
package com.fentevia.mobile.ui.events;

import com.fentevia.api.cs.model.MyEvent;

import java.util.List;

/**
 * Value part of MyEventsView.DataParcel that AutoValue_MyEventsView_DataParcel extends with its
 * Parcelable code. refreshing may be null (no page to restore).
 */
abstract class $AutoValue_MyEventsView_DataParcel extends MyEventsView.DataParcel {

  private final Boolean refreshing;
  private final List<MyEvent> events;

  $AutoValue_MyEventsView_DataParcel(Boolean refreshing, List<MyEvent> events) {
    this.refreshing = refreshing;
    this.events = events;
  }

  @Override public Boolean getRefreshing() {
    return refreshing;
  }

  @Override public List<MyEvent> getEvents() {
    return events;
  }

  /**
   * Prints the whole events list, so the text grows with the number of events.
   */
  @Override public String toString() {
    return "DataParcel{refreshing=" + refreshing + ", events=" + events + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Checks against the abstract DataParcel, so any subclass with equal fields compares equal.
    if (!(o instanceof MyEventsView.DataParcel)) {
      return false;
    }
    MyEventsView.DataParcel that = (MyEventsView.DataParcel) o;
    return java.util.Objects.equals(refreshing, that.getRefreshing())
        && java.util.Objects.equals(events, that.getEvents());
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(refreshing, events);
  }
}
