/*
 * Represents the device's current position as an autocomplete entry whose label changes as the
 * position is found and then turned into an address. Callers set the resolving flag, the Location
 * and the Address, and getDisplayName reads all three to pick a label. The Parcel constructor and
 * writeToParcel must keep the same field order: base fields first, then the resolving byte, the
 * Location and the Address.
 */
package com.fentevia.mobile.ui.view.places;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fentevia.mobile.R;

/**
 * Autocomplete entry for the device's current location.
 */
public class AutoCompleteAndroidLocation extends AutoCompleteLocation {
  public static final Parcelable.Creator<AutoCompleteAndroidLocation> CREATOR =
      new Parcelable.Creator<AutoCompleteAndroidLocation>() {
        @Override public AutoCompleteAndroidLocation createFromParcel(Parcel source) {
          return new AutoCompleteAndroidLocation(source);
        }

        @Override public AutoCompleteAndroidLocation[] newArray(int size) {
          return new AutoCompleteAndroidLocation[size];
        }
      };
  private Location location;
  private Address address;
  private boolean resolvingCurrentLocation;

  /**
   * Starts with no Location and as clickable, so the entry shows the plain current-location label
   * until a position is set.
   */
  public AutoCompleteAndroidLocation(String displayName) {
    super(displayName);
    setLocation(null);
    setClickable(true);
  }

  /**
   * Unlike the one-argument constructor, this does not call setClickable, so clickability stays at
   * whatever the base class sets.
   */
  public AutoCompleteAndroidLocation(String displayName, Location location) {
    super(displayName);
    setLocation(location);
  }

  public AutoCompleteAndroidLocation(Parcel in) {
    super(in);
    // Read order must mirror writeToParcel: the flag byte, then the Location, then the Address,
    // all after the base fields; any nonzero byte reads as true.
    this.resolvingCurrentLocation = in.readByte() != 0;
    this.location = in.readParcelable(Location.class.getClassLoader());
    this.address = in.readParcelable(Address.class.getClassLoader());
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AutoCompleteAndroidLocation that = (AutoCompleteAndroidLocation) o;
    // Two entries are equal when the base fields match and both Locations are equal or both null;
    // the resolving flag and the Address are not compared, which keeps this in step with hashCode.
    if (location != null ? !location.equals(that.location) : that.location != null) {
      return false;
    }
    return true;
  }

  @NonNull @Override public String getDisplayName(@NonNull Context context) {
    boolean resolving = isResolvingCurrentLocation();
    Location location = getLocation();
    Address address = getAddress();

    // With no position yet, the label depends only on the flag: the determining text while
    // resolving, otherwise the generic current-location text.
    if (location == null) {
      if (resolving) {
        return context.getString(R.string.search_determining_current_location);
      } else {
        return context.getString(R.string.search_current_location);
      }
    }

    // A position without an Address falls back to the generic label.
    if (address == null) {
      return context.getString(R.string.search_current_location);
    }

    // Prefers the locality and falls back to the admin area; for example, an Address with a null
    // locality but an admin area set yields the "near" label built from the admin area.
    String area = address.getLocality();
    if (area == null) {
      area = address.getAdminArea();
    }

    if (area == null) {
      return context.getString(R.string.search_current_location);
    }

    return context.getString(R.string.search_near_current_location, area);
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (location != null ? location.hashCode() : 0);
    return result;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  /**
   * A resolving entry is made unclickable, and AutoCompleteLocationAdapter.isEnabled reads
   * clickability, so the row cannot be picked until the flag is cleared.
   */
  public void setResolvingCurrentLocation(boolean resolvingCurrentLocation) {
    this.resolvingCurrentLocation = resolvingCurrentLocation;
    this.setClickable(!resolvingCurrentLocation);
  }

  @Override public String toString() {
    return "SearchLocation{" +
        "location=" + location +
        '}';
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // The boolean is stored as a single byte, 1 or 0, which the Parcel constructor turns back into
    // a boolean with != 0.
    dest.writeByte(this.resolvingCurrentLocation ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.location, flags);
    dest.writeParcelable(this.address, flags);
  }

  @Override public int describeContents() {
    return 0;
  }

  public boolean isResolvingCurrentLocation() {
    return resolvingCurrentLocation;
  }

  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public Location getLocation() {
    return location;
  }
}
