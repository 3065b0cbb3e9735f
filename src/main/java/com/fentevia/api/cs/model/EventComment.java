/*
 * Models one event comment returned by the API and carries it through Android parcels. Equality
 * and hashing extend BaseModel's with the text, timestamp and author. writeToParcel appends those
 * three after whatever BaseModel writes, so the parcel constructor must call super(in) first to
 * stay aligned. The nested User reuses BaseUser's fields and parcel form, and Request is the
 * outgoing body, holding only the text.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;

/**
 * A comment on an event: its text, when it was written and who wrote it. The parcel layout is
 * BaseModel's id, then text, createdAt and user.
 */
public class EventComment extends BaseModel {

  public static final Creator<EventComment> CREATOR = new Creator<EventComment>() {
    @Override public EventComment createFromParcel(Parcel source) {
      return new EventComment(source);
    }

    @Override public EventComment[] newArray(int size) {
      return new EventComment[size];
    }
  };

  private String text;
  private String createdAt;
  private User user;

  public EventComment() {
  }

  public String getText() {
    return text;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public User getUser() {
    return user;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // Checked after the class test, so whatever BaseModel compares must also match before the
    // comment's own fields are looked at.
    if (!super.equals(o)) return false;

    EventComment that = (EventComment) o;

    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    if (createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null) {
      return false;
    }
    return user != null ? user.equals(that.user) : that.user == null;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "EventComment{"
        + "id='" + getId() + '\''
        + ", text='" + text + '\''
        + ", createdAt='" + createdAt + '\''
        + ", user=" + user
        + '}';
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.text);
    dest.writeString(this.createdAt);
    // The author is written as a nested Parcelable, which also records its class name so that the
    // reader can find User's CREATOR.
    dest.writeParcelable(this.user, flags);
  }

  protected EventComment(Parcel in) {
    super(in);
    this.text = in.readString();
    this.createdAt = in.readString();
    // User's class loader is passed so that the class name recorded for the author can be
    // resolved.
    this.user = in.readParcelable(User.class.getClassLoader());
  }

  /**
   * The author of a comment.
   */
  public static class User extends BaseUser {

    public static final Creator<User> CREATOR = new Creator<User>() {
      @Override public User createFromParcel(Parcel in) {
        return new User(in);
      }

      @Override public User[] newArray(int size) {
        return new User[size];
      }
    };

    public User() {
    }

    public User(Parcel in) {
      // All state lives in BaseUser, so this constructor only forwards the parcel.
      super(in);
    }
  }

  /**
   * The body of a new comment sent to the API.
   */
  public static class Request {

    public final String text;

    public Request(String text) {
      this.text = text;
    }
  }
}
