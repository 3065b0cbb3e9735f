/*
 * Holds a place's id, description and coordinates as a mutable bean, with equality over all four
 * fields and a Parcelable form. Strings are parcelled with writeString and the boxed coordinates
 * with writeValue, so a null latitude or longitude comes back as null instead of a number. The
 * parcel constructor reads the four values back in the same order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The public part of a place: its id, a readable description and the coordinates. lat and lng are
 * boxed, so a missing coordinate stays null.
 */
public class PublicAddress implements Parcelable {

  private String id;
  private String description;
  private Double lat;
  private Double lng;

  public PublicAddress() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public Double getLng() {
    return lng;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PublicAddress that = (PublicAddress) o;

    if (id != null ? !id.equals(that.id) : that.id != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    // Double.equals compares bit patterns, so here 0.0 and -0.0 differ and NaN equals NaN, unlike
    // with the == operator.
    if (lat != null ? !lat.equals(that.lat) : that.lat != null) return false;
    return lng != null ? lng.equals(that.lng) : that.lng == null;
  }

  @Override public int hashCode() {
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (lat != null ? lat.hashCode() : 0);
    result = 31 * result + (lng != null ? lng.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "PublicAddress{"
        + "id='" + id + '\''
        + ", description='" + description + '\''
        + ", lat=" + lat
        + ", lng=" + lng
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * PublicAddress(Parcel) reads the four fields back in this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.description);
    // writeValue writes a type tag before the number, so a null is stored as its own tag rather
    // than failing to unbox.
    dest.writeValue(this.lat);
    dest.writeValue(this.lng);
  }

  protected PublicAddress(Parcel in) {
    this.id = in.readString();
    this.description = in.readString();
    // The cast holds because writeToParcel only ever puts a Double or null at this position.
    this.lat = (Double) in.readValue(Double.class.getClassLoader());
    this.lng = (Double) in.readValue(Double.class.getClassLoader());
  }

  /**
   * Android finds this field by name to rebuild addresses from a parcel, so its name and modifiers
   * must stay as they are.
   */
  public static final Creator<PublicAddress> CREATOR = new Creator<PublicAddress>() {
    @Override public PublicAddress createFromParcel(Parcel source) {
      return new PublicAddress(source);
    }

    @Override public PublicAddress[] newArray(int size) {
      return new PublicAddress[size];
    }
  };
}
