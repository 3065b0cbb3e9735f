/*
 * Entry for the user's home, built from an API Address only when that Address has a name and both
 * coordinates. Latitude and longitude are boxed Doubles written with writeValue, so a null
 * survives the parcel round trip. The label wraps the base name in a home string, and getLatLng
 * gives a rounded coordinate string.
 */
package com.fentevia.mobile.ui.view.places;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.Address;
import com.fentevia.mobile.R;
import com.fentevia.mobile.util.LocationUtils;

/**
 * Autocomplete entry for the user's home location.
 */
public class AutoCompleteHomeLocation extends AutoCompleteLocation implements Parcelable {
  public static final Creator<AutoCompleteHomeLocation> CREATOR =
      new Creator<AutoCompleteHomeLocation>() {
        @Override public AutoCompleteHomeLocation createFromParcel(Parcel source) {
          return new AutoCompleteHomeLocation(source);
        }

        @Override public AutoCompleteHomeLocation[] newArray(int size) {
          return new AutoCompleteHomeLocation[size];
        }
      };
  private Double lat;
  private Double lng;

  public AutoCompleteHomeLocation(String displayName, Double lat, Double lng) {
    super(displayName);
    this.lat = lat;
    this.lng = lng;
  }

  public AutoCompleteHomeLocation(Parcel in) {
    super(in);
    // The readValue calls follow the writeValue order in writeToParcel: latitude, then longitude.
    this.lat = (Double) in.readValue(Double.class.getClassLoader());
    this.lng = (Double) in.readValue(Double.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(lat);
    dest.writeValue(lng);
  }

  @Nullable
  public static AutoCompleteHomeLocation create(@Nullable Address address) {
    if (address == null) {
      return null;
    }

    // The name prefers the city and falls back to the description; for example, an empty city with
    // a description set uses the description.
    String name = address.getCity();
    if (TextUtils.isEmpty(name)) {
      name = address.getDescription();
    }
    // A missing coordinate becomes NaN so that the single check below rejects it; for example, an
    // address with a city but a null latitude makes create return null.
    Double lat = address.getLat() == null ? Double.NaN : address.getLat();
    Double lng = address.getLng() == null ? Double.NaN : address.getLng();

    if (!TextUtils.isEmpty(name) && !lat.isNaN() && !lng.isNaN()) {
      return new AutoCompleteHomeLocation(name, lat, lng);
    } else {
      return null;
    }
  }

  public Double getLat() {
    return lat;
  }

  public Double getLng() {
    return lng;
  }

  @NonNull @Override public String getDisplayName(@NonNull Context context) {
    return context.getString(R.string.search_travelers_auto_completion_home_label, getName());
  }

  /**
   * Each coordinate goes through LocationUtils.roundToPrecision with 2.0 before
   * LocationUtils.toLocationString joins the pair.
   */
  public String getLatLng() {
    return LocationUtils.toLocationString(LocationUtils.roundToPrecision(lat, 2.0),
        LocationUtils.roundToPrecision(lng, 2.0));
  }
}
