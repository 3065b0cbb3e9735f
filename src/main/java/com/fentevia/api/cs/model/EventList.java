/*
 * Holds an event summary on top of BaseEvent: a cancel flag, a participant count and a list of
 * leading participants, with Parcelable support so it can pass between Android components. The
 * superclass writes and reads its own state first, then this class appends its three fields, so
 * writeToParcel and the Parcel constructor must keep the same field order. equals and hashCode
 * start from the superclass results and add the three fields declared here.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EventList extends BaseEvent {

  public static final Parcelable.Creator<EventList> CREATOR = new Parcelable.Creator<EventList>() {
    @Override public EventList createFromParcel(Parcel source) {
      return new EventList(source);
    }

    @Override public EventList[] newArray(int size) {
      return new EventList[size];
    }
  };

  private Boolean isCanceled;
  private Integer participantCount;
  private List<Participant> topParticipants;

  public EventList() {
  }

  public Boolean isCanceled() {
    return isCanceled;
  }

  public void setIsCanceled(Boolean isCanceled) {
    this.isCanceled = isCanceled;
  }

  /**
   * An unset count maps to 0, so callers get a primitive and never unbox null; equals and hashCode
   * still see the raw null.
   */
  public int getParticipantCount() {
    return participantCount == null ? 0 : participantCount;
  }

  public void setParticipantCount(Integer participantCount) {
    this.participantCount = participantCount;
  }

  public List<Participant> getTopParticipants() {
    return topParticipants;
  }

  public void setTopParticipants(List<Participant> topParticipants) {
    this.topParticipants = topParticipants;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeValue tags each value with its type, so a null Boolean or Integer survives the round
    // trip as null rather than false or 0.
    dest.writeValue(this.isCanceled);
    dest.writeValue(this.participantCount);
    dest.writeList(this.topParticipants);
  }

  EventList(Parcel in) {
    super(in);
    this.isCanceled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.participantCount = (Integer) in.readValue(Integer.class.getClassLoader());
    // readList appends into an existing list; a null list written by writeList comes back as this
    // empty list, not as null.
    this.topParticipants = new ArrayList<Participant>();
    in.readList(this.topParticipants, EventList.class.getClassLoader());
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    EventList eventList = (EventList) o;

    if (isCanceled != null ? !isCanceled.equals(eventList.isCanceled)
        : eventList.isCanceled != null) return false;
    if (participantCount != null ? !participantCount.equals(eventList.participantCount)
        : eventList.participantCount != null) return false;
    return !(topParticipants != null ? !topParticipants.equals(eventList.topParticipants)
        : eventList.topParticipants != null);
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (isCanceled != null ? isCanceled.hashCode() : 0);
    result = 31 * result + (participantCount != null ? participantCount.hashCode() : 0);
    result = 31 * result + (topParticipants != null ? topParticipants.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "EventList{"
        + "isCanceled="
        + isCanceled
        + ", participantCount="
        + participantCount
        + ", topParticipants="
        + topParticipants
        + '}';
  }
}
