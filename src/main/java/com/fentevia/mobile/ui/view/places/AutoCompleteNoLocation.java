/*
 * Placeholder entry meaning no location has been chosen: it has an empty name, adds no fields of
 * its own and returns a null display name, so its parcel holds only the base class fields.
 */
package com.fentevia.mobile.ui.view.places;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marker class to represent a no location/empty location
 */
public class AutoCompleteNoLocation extends AutoCompleteLocation implements Parcelable {
  public static final Creator<AutoCompleteNoLocation> CREATOR =
      new Creator<AutoCompleteNoLocation>() {
        @Override public AutoCompleteNoLocation createFromParcel(Parcel source) {
          return new AutoCompleteNoLocation(source);
        }

        @Override public AutoCompleteNoLocation[] newArray(int size) {
          return new AutoCompleteNoLocation[size];
        }
      };

  public AutoCompleteNoLocation() {
    super("");
  }

  public AutoCompleteNoLocation(Parcel in) {
    // Reads only the base fields, which matches the inherited writeToParcel.
    super(in);
  }

  @Override public String getDisplayName(Context context) {
    return null;
  }
}
