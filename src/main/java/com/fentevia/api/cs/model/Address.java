/*
 * Models a postal address, with its place id and coordinates, that can be copied, compared,
 * printed and sent through an Android Parcel. clone builds a shallow copy field by field, and
 * equals, hashCode and toString cover all eleven fields. writeToParcel and the protected Parcel
 * constructor must keep one field order, and CREATOR is the hook the platform uses to call that
 * constructor. Setters change an instance in place, so every holder of the same reference sees the
 * change.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A full postal address with its place id and coordinates. Every field is nullable; lat and lng
 * are boxed so a missing coordinate stays null.
 */
public class Address implements Parcelable {

  private String id;
  private String description;
  private String streetAddressOne;
  private String streetAddressTwo;
  private String city;
  private String state;
  private String postcode;
  private String country;
  private String placeId;
  private Double lat;
  private Double lng;

  public Address() {
  }

  /** A field-by-field copy of the given address, or null for null. */
  public static Address clone(Address address) {
    // A null source gives null instead of throwing, so an absent address can be passed straight
    // through.
    if (address == null) {
      return null;
    }
    // The copy is shallow, but every field is a String or a Double, and both are immutable. Later
    // setter calls on either object therefore leave the other unchanged.
    Address copy = new Address();
    copy.id = address.id;
    copy.description = address.description;
    copy.streetAddressOne = address.streetAddressOne;
    copy.streetAddressTwo = address.streetAddressTwo;
    copy.city = address.city;
    copy.state = address.state;
    copy.postcode = address.postcode;
    copy.country = address.country;
    copy.placeId = address.placeId;
    copy.lat = address.lat;
    copy.lng = address.lng;
    return copy;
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

  public String getStreetAddressOne() {
    return streetAddressOne;
  }

  public void setStreetAddressOne(String streetAddressOne) {
    this.streetAddressOne = streetAddressOne;
  }

  public String getStreetAddressTwo() {
    return streetAddressTwo;
  }

  public void setStreetAddressTwo(String streetAddressTwo) {
    this.streetAddressTwo = streetAddressTwo;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getPostcode() {
    return postcode;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getPlaceId() {
    return placeId;
  }

  public void setPlaceId(String placeId) {
    this.placeId = placeId;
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

  /**
   * Because of the getClass comparison, an instance of a subclass is never equal to a plain
   * Address.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Address that = (Address) o;

    if (id != null ? !id.equals(that.id) : that.id != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (streetAddressOne != null ? !streetAddressOne.equals(that.streetAddressOne) : that.streetAddressOne != null) return false;
    if (streetAddressTwo != null ? !streetAddressTwo.equals(that.streetAddressTwo) : that.streetAddressTwo != null) return false;
    if (city != null ? !city.equals(that.city) : that.city != null) return false;
    if (state != null ? !state.equals(that.state) : that.state != null) return false;
    if (postcode != null ? !postcode.equals(that.postcode) : that.postcode != null) return false;
    if (country != null ? !country.equals(that.country) : that.country != null) return false;
    if (placeId != null ? !placeId.equals(that.placeId) : that.placeId != null) return false;
    // Double.equals compares bit patterns, unlike the == operator: 0.0 and -0.0 are unequal, while
    // two NaN values are equal.
    if (lat != null ? !lat.equals(that.lat) : that.lat != null) return false;
    return lng != null ? lng.equals(that.lng) : that.lng == null;
  }

  /**
   * Uses the same eleven fields as equals, with null adding 0, so equal addresses hash alike.
   * Double.hashCode also works from the bit pattern, which keeps it consistent with Double.equals.
   */
  @Override public int hashCode() {
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (streetAddressOne != null ? streetAddressOne.hashCode() : 0);
    result = 31 * result + (streetAddressTwo != null ? streetAddressTwo.hashCode() : 0);
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
    result = 31 * result + (country != null ? country.hashCode() : 0);
    result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
    result = 31 * result + (lat != null ? lat.hashCode() : 0);
    result = 31 * result + (lng != null ? lng.hashCode() : 0);
    return result;
  }

  /**
   * String values are printed without quotes, and a null field prints as null.
   */
  @Override public String toString() {
    return "Address{"
        + "id=" + id
        + ", description=" + description
        + ", streetAddressOne=" + streetAddressOne
        + ", streetAddressTwo=" + streetAddressTwo
        + ", city=" + city
        + ", state=" + state
        + ", postcode=" + postcode
        + ", country=" + country
        + ", placeId=" + placeId
        + ", lat=" + lat
        + ", lng=" + lng
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Address(Parcel) reads the fields back in this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeString accepts null and readString gives it back as null, so absent strings survive the
    // round trip.
    dest.writeString(this.id);
    dest.writeString(this.description);
    dest.writeString(this.streetAddressOne);
    dest.writeString(this.streetAddressTwo);
    dest.writeString(this.city);
    dest.writeString(this.state);
    dest.writeString(this.postcode);
    dest.writeString(this.country);
    dest.writeString(this.placeId);
    // writeValue stores a type tag before the value, so a null coordinate comes back as null.
    // writeDouble would throw NullPointerException when unboxing a null here.
    dest.writeValue(this.lat);
    dest.writeValue(this.lng);
  }

  /**
   * Reads in exactly the order writeToParcel writes. A field added to only one of the two methods,
   * or at different positions, shifts every later field onto the wrong data.
   */
  protected Address(Parcel in) {
    this.id = in.readString();
    this.description = in.readString();
    this.streetAddressOne = in.readString();
    this.streetAddressTwo = in.readString();
    this.city = in.readString();
    this.state = in.readString();
    this.postcode = in.readString();
    this.country = in.readString();
    this.placeId = in.readString();
    // The cast relies on writeValue having stored a Double or null in this slot.
    this.lat = (Double) in.readValue(Double.class.getClassLoader());
    this.lng = (Double) in.readValue(Double.class.getClassLoader());
  }

  /**
   * Android finds this public static field by name when it rebuilds an Address from a parcel.
   * newArray supplies typed arrays of the requested size.
   */
  public static final Creator<Address> CREATOR = new Creator<Address>() {
    @Override public Address createFromParcel(Parcel source) {
      return new Address(source);
    }

    @Override public Address[] newArray(int size) {
      return new Address[size];
    }
  };
}
