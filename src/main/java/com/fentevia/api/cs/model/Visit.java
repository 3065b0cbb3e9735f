/*
 * Represents a visit listing that adds an author, a deleted flag, a creation time and a mapbox
 * string to BaseVisit's fields. clone builds a copy through setters and gives it its own
 * PublicAddress instead of sharing the source's location. Parceling writes the superclass data
 * first, then the author, flag, creation time and mapbox, and the Parcel constructor reads them
 * back in that order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Visit extends BaseVisit implements Parcelable {
  public static final Creator<Visit> CREATOR = new Creator<Visit>() {
    @Override public Visit createFromParcel(Parcel in) {
      return new Visit(in);
    }

    @Override public Visit[] newArray(int size) {
      return new Visit[size];
    }
  };
  private Boolean isDeleted;
  private Author author;
  public String createdAt;
  private String mapbox;

  public Visit() {}

  /**
   * Copies the id, text, dates, surfer count, hang and host flags, mapbox and location. The
   * author, deleted flag and createdAt stay null in the result, and a null location stays null.
   */
  public static Visit clone(Visit visit) {
    Visit result = new Visit();
    result.setId(visit.getId());
    result.setText(visit.getText());
    result.setStartDate(visit.getStartDate());
    result.setEndDate(visit.getEndDate());
    result.setNumberOfSurfers(visit.getNumberOfSurfers());
    result.setWantToHang(visit.getWantToHang());
    result.setNeedHost(visit.getNeedHost());
    result.setMapbox(visit.mapbox);
    if (visit.getLocation() != null) {
      PublicAddress location = new PublicAddress();
      location.setDescription(visit.getLocation().getDescription());
      location.setId(visit.getLocation().getId());
      location.setLat(visit.getLocation().getLat());
      location.setLng(visit.getLocation().getLng());
      result.setLocation(location);
    }
    return result;
  }

  /**
   * After the superclass check, this compares the author, deleted flag and mapbox, treating two
   * nulls as equal. hashCode combines the same fields, so equal visits hash alike.
   */
  @Override public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final Visit visit = (Visit) o;

    if (author != null ? !author.equals(visit.author) : visit.author != null) return false;
    if (isDeleted != null ? !isDeleted.equals(visit.isDeleted) : visit.isDeleted != null) return false;
    if (mapbox != null ? !mapbox.equals(visit.mapbox) : visit.mapbox != null) return false;

    return true;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (author != null ? author.hashCode() : 0);
    result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
    result = 31 * result + (mapbox != null ? mapbox.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Visit{" +
        "author=" + author +
        ", isDeleted=" + isDeleted +
        ", createdAt='" + createdAt + "' mapbox=" + mapbox +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The author is written with writeParcelable, and the constructor rebuilds it with
    // readParcelable using Author's class loader.
    dest.writeParcelable(this.author, flags);
    dest.writeValue(this.isDeleted);
    dest.writeString(this.createdAt);
    dest.writeString(this.mapbox);
  }

  public Visit(Parcel in) {
    super(in);
    this.author = in.readParcelable(Author.class.getClassLoader());
    this.isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.createdAt = in.readString();
    this.mapbox = in.readString();
  }

  public Author getAuthor() {
    return author;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getMapbox() {
    return mapbox;
  }

  public void setMapbox(String mapbox) {
    this.mapbox = mapbox;
  }

  public Boolean isDeleted() {
    return isDeleted;
  }

  /**
   * The visit's author is a BaseUser whose CREATOR builds Author instances from a parcel through
   * BaseUser's Parcel constructor.
   */
  public static class Author extends BaseUser {
    public static final Creator<BaseUser> CREATOR = new Creator<BaseUser>() {
      @Override public BaseUser createFromParcel(Parcel in) {
        return new Author(in);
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
