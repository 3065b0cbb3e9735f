/*
 * Carries one privacy setting, whether the name is hidden, as a nullable Boolean that can be
 * parceled.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Privacy implements Parcelable {

  public static final Creator<Privacy> CREATOR = new Creator<Privacy>() {
    @Override public Privacy createFromParcel(Parcel source) {
      return new Privacy(source);
    }

    @Override public Privacy[] newArray(int size) {
      return new Privacy[size];
    }
  };

  private Boolean hideName;

  public Privacy() {
  }

  public Boolean getHideName() {
    return hideName;
  }

  public void setHideName(Boolean hideName) {
    this.hideName = hideName;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags the type, so an unset setting comes back from the parcel as null instead of
    // false.
    dest.writeValue(this.hideName);
  }

  Privacy(Parcel in) {
    this.hideName = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }
}
