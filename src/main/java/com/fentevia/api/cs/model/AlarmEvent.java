/*
 * Holds the four event fields a reminder needs. They are filled either from a BaseEvent through
 * the copying constructor or from a Parcel, and getters are the only access after construction.
 * writeToParcel and the Parcel constructor share one string order, and equals, hashCode and
 * toString cover all four fields.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The part of an event that a reminder alarm keeps: id, title, start time and share link. It is
 * stored as JSON between app starts and carried in the alarm's intent as a Parcelable.
 */
public class AlarmEvent implements Parcelable {

  /**
   * Declared before the fields, but it only calls the Parcel constructor, so its position does not
   * matter.
   */
  public static final Creator<AlarmEvent> CREATOR = new Creator<AlarmEvent>() {
    @Override public AlarmEvent createFromParcel(Parcel source) {
      return new AlarmEvent(source);
    }

    @Override public AlarmEvent[] newArray(int size) {
      return new AlarmEvent[size];
    }
  };

  private String id;
  private String title;
  private String startTime;
  private String shareLink;

  public AlarmEvent() {
  }

  /**
   * Copies the four values at call time, so later changes to the event do not show here. A null
   * event throws NullPointerException.
   */
  public AlarmEvent(BaseEvent event) {
    this.id = event.getId();
    this.title = event.getTitle();
    this.startTime = event.getStartTime();
    this.shareLink = event.getShareLink();
  }

  /**
   * Reads the four strings in the order writeToParcel writes them, and a null written there comes
   * back as null.
   */
  protected AlarmEvent(Parcel in) {
    this.id = in.readString();
    this.title = in.readString();
    this.startTime = in.readString();
    this.shareLink = in.readString();
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getShareLink() {
    return shareLink;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * AlarmEvent(Parcel) reads the fields back in this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.title);
    dest.writeString(this.startTime);
    dest.writeString(this.shareLink);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AlarmEvent that = (AlarmEvent) o;

    if (id != null ? !id.equals(that.id) : that.id != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    // Start times are compared as text, so one instant written in two formats counts as two
    // different values.
    if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
      return false;
    }
    return shareLink != null ? shareLink.equals(that.shareLink) : that.shareLink == null;
  }

  @Override public int hashCode() {
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
    result = 31 * result + (shareLink != null ? shareLink.hashCode() : 0);
    return result;
  }

  /**
   * Each value is wrapped in single quotes, so a null field prints as 'null'.
   */
  @Override public String toString() {
    return "AlarmEvent{"
        + "id='" + id + '\''
        + ", title='" + title + '\''
        + ", startTime='" + startTime + '\''
        + ", shareLink='" + shareLink + '\''
        + '}';
  }
}
