/*
 * Holds the restore state of the participant list: a nullable organizers flag and the participant
 * items. equals and hashCode compare both fields with null-safe Objects.equals and Objects.hash,
 * so a null flag equals only another null flag.
 */
package com.fentevia.mobile.ui.events.participants;

import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.BaseEvent;

import java.util.List;

/**
 * Value part of EventParticipantView.DataParcel that AutoValue_EventParticipantView_DataParcel
 * extends with its Parcelable code. organizers may be null (restore then skips the items).
 */
abstract class $AutoValue_EventParticipantView_DataParcel extends EventParticipantView.DataParcel {

  private final Boolean organizers;
  private final List<BaseEvent.Participant> items;

  $AutoValue_EventParticipantView_DataParcel(@Nullable Boolean organizers, List<BaseEvent.Participant> items) {
    this.organizers = organizers;
    this.items = items;
  }

  @Nullable @Override public Boolean getOrganizers() {
    return organizers;
  }

  @Override public List<BaseEvent.Participant> getItems() {
    return items;
  }

  @Override public String toString() {
    return "DataParcel{organizers=" + organizers + ", items=" + items + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Checks against the abstract DataParcel, so any subclass with equal fields compares equal.
    if (!(o instanceof EventParticipantView.DataParcel)) {
      return false;
    }
    EventParticipantView.DataParcel that = (EventParticipantView.DataParcel) o;
    return java.util.Objects.equals(organizers, that.getOrganizers())
        && java.util.Objects.equals(items, that.getItems());
  }

  @Override public int hashCode() {
    // Hashes the same two fields equals compares, keeping equal values in the same hash bucket.
    return java.util.Objects.hash(organizers, items);
  }
}
