/*
 * Abstract base that adds a title, start time, address, image link, share link and featured flag
 * to BaseModel's id. It chains equals, hashCode and parcel reading and writing through the
 * superclass. Because it is abstract it has no CREATOR, so concrete subclasses supply one and
 * reach the Parcel constructor through super. The nested Participant is a BaseUser subclass that
 * adds only its constructors and CREATOR.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;

/**
 * The fields every event model shares. The parcel layout is BaseModel's id, then the fields below
 * in declaration order; the subclasses append their own after super.writeToParcel.
 */
public abstract class BaseEvent extends BaseModel {

  private String title;
  private String startTime;
  private Address address;
  private String imageUrl;
  private String shareLink;
  private Boolean isFeatured;

  public BaseEvent() {
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public Address getAddress() {
    return address;
  }

  /**
   * Stores the reference without copying, so later changes to that Address show through this
   * event. Address.clone gives a separate copy.
   */
  public void setAddress(Address address) {
    this.address = address;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getShareLink() {
    return shareLink;
  }

  public void setShareLink(String shareLink) {
    this.shareLink = shareLink;
  }

  /**
   * Stays boxed: the validation rejects an event whose flag is missing.
   */
  public Boolean isFeatured() {
    return isFeatured;
  }

  public void setFeatured(Boolean featured) {
    this.isFeatured = featured;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // After the class check, BaseModel.equals compares the ids before any of the fields here are
    // looked at.
    if (!super.equals(o)) return false;

    BaseEvent that = (BaseEvent) o;

    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
      return false;
    }
    // Address equality covers all eleven fields, coordinates included, so the same place with
    // slightly different coordinates makes two events unequal.
    if (address != null ? !address.equals(that.address) : that.address != null) return false;
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
    if (shareLink != null ? !shareLink.equals(that.shareLink) : that.shareLink != null) {
      return false;
    }
    return isFeatured != null ? isFeatured.equals(that.isFeatured) : that.isFeatured == null;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (shareLink != null ? shareLink.hashCode() : 0);
    result = 31 * result + (isFeatured != null ? isFeatured.hashCode() : 0);
    return result;
  }

  /**
   * BaseEvent(Parcel) reads the fields back in this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    // The id must be written first, because BaseModel(Parcel), reached through super(in), reads it
    // before anything else.
    super.writeToParcel(dest, flags);
    dest.writeString(this.title);
    dest.writeString(this.startTime);
    // writeParcelable records the class name ahead of the contents. A null address is written as a
    // null name, which readParcelable returns as null.
    dest.writeParcelable(this.address, flags);
    dest.writeString(this.imageUrl);
    dest.writeString(this.shareLink);
    // writeValue keeps null distinct from false, so a missing flag stays missing after the round
    // trip.
    dest.writeValue(this.isFeatured);
  }

  protected BaseEvent(Parcel in) {
    super(in);
    this.title = in.readString();
    this.startTime = in.readString();
    this.address = in.readParcelable(Address.class.getClassLoader());
    this.imageUrl = in.readString();
    this.shareLink = in.readString();
    this.isFeatured = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  /**
   * An organizer or attendee of an event: a user with nothing more.
   */
  public static class Participant extends BaseUser {

    /**
     * Android looks up CREATOR on the concrete class named in the parcel, so without this field a
     * parceled Participant could not be read back.
     */
    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
      @Override public Participant createFromParcel(Parcel in) {
        return new Participant(in);
      }

      @Override public Participant[] newArray(int size) {
        return new Participant[size];
      }
    };

    public Participant() {
    }

    public Participant(Parcel in) {
      super(in);
    }
  }
}
