/*
 * Adds an author and deleted and active flags to the state of BasePublicTrip, with Parcelable
 * support. The superclass parcels its own state first, then this class writes isDeleted, isActive
 * and author, and the Parcel constructor reads them back in that order. createNewPublicTrip builds
 * a fresh trip from plain values. equals and hashCode extend the superclass results with the three
 * fields declared here.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicTrip extends BasePublicTrip {

  public static final Parcelable.Creator<PublicTrip> CREATOR = new Parcelable.Creator<PublicTrip>() {
    @Override public PublicTrip createFromParcel(Parcel source) {
      return new PublicTrip(source);
    }

    @Override public PublicTrip[] newArray(int size) {
      return new PublicTrip[size];
    }
  };

  private Author author;
  private Boolean isDeleted;
  private Boolean isActive;

  /**
   * Wraps the place name in a new Location and sets the text, dates and surfer count through the
   * superclass setters; author and both flags stay null.
   */
  public static PublicTrip createNewPublicTrip(String locationName, String text, String startDate,
      String endDate, int numberOfSurfers) {
    Location location = new Location(locationName);

    PublicTrip trip = new PublicTrip();
    trip.setLocation(location);
    trip.setText(text);
    trip.setStartDate(startDate);
    trip.setEndDate(endDate);
    trip.setNumberOfSurfers(numberOfSurfers);
    return trip;
  }

  public Boolean isDeleted() {
    return isDeleted;
  }

  public void setDeleted(Boolean deleted) {
    isDeleted = deleted;
  }

  public Boolean getIsActive() {
    return isActive;
  }

  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  public Author getAuthor() {
    return author;
  }

  public void setAuthor(Author author) {
    this.author = author;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.isDeleted);
    dest.writeValue(this.isActive);
    // writeParcelable records the author's class name before its data, and a null author is
    // written as a marker that reads back as null.
    dest.writeParcelable(this.author, flags);
  }

  public PublicTrip() {
  }

  PublicTrip(Parcel in) {
    super(in);
    this.isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // readParcelable finds the author's CREATOR through the recorded class name, loaded with the
    // Author class loader.
    this.author = in.readParcelable(Author.class.getClassLoader());
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // The superclass fields must match before the three fields below are compared.
    if (!super.equals(o)) return false;

    PublicTrip publicTrip = (PublicTrip) o;

    if (author != null ? !author.equals(publicTrip.author) : publicTrip.author != null) return false;
    if (isActive != null ? !isActive.equals(publicTrip.isActive) : publicTrip.isActive != null)
      return false;
    return !(isDeleted != null ? !isDeleted.equals(publicTrip.isDeleted)
        : publicTrip.isDeleted != null);
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (author != null ? author.hashCode() : 0);
    result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
    result = 31 * result + (isActive != null ? isActive.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "PublicTrip{"
        + "author="
        + author
        + ", isDeleted="
        + isDeleted
        + ", isActive="
        + isActive
        + '}';
  }

  /**
   * Its only constructor takes a Parcel, so instances are built during unparceling; the CREATOR is
   * typed to BaseUser but returns Author instances.
   */
  public static class Author extends BaseUser {
    public static final Parcelable.Creator<BaseUser> CREATOR = new Parcelable.Creator<BaseUser>() {
      @Override public BaseUser createFromParcel(Parcel source) {
        return new Author(source);
      }

      @Override public BaseUser[] newArray(int size) {
        return new Author[size];
      }
    };

    public Author(Parcel in) {
      super(in);
    }
  }
}
