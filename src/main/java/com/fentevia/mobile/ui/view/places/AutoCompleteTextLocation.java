/*
 * A Parcelable location built from a text string. Both constructors hand their input to
 * AutoCompleteLocation, and CREATOR rebuilds instances from a Parcel through the Parcel
 * constructor.
 */
package com.fentevia.mobile.ui.view.places;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoCompleteTextLocation extends AutoCompleteLocation implements Parcelable {

  /**
   * Android looks up this static CREATOR field to unparcel instances; newArray only allocates an
   * array of nulls of the requested size.
   */
  public static final Parcelable.Creator<AutoCompleteTextLocation> CREATOR =
      new Parcelable.Creator<AutoCompleteTextLocation>() {
        @Override public AutoCompleteTextLocation createFromParcel(Parcel source) {
          return new AutoCompleteTextLocation(source);
        }

        @Override public AutoCompleteTextLocation[] newArray(int size) {
          return new AutoCompleteTextLocation[size];
        }
      };

  public AutoCompleteTextLocation(String text) {
    super(text);
  }

  public AutoCompleteTextLocation(Parcel in) {
    super(in);
  }
}
