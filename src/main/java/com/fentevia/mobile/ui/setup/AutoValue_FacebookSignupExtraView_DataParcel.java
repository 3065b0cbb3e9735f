/*
 * Parcelable form of sign-up extras: a birth year, an of-age flag and a gender. writeToParcel and
 * createFromParcel share one layout, so both must change together.
 */
package com.fentevia.mobile.ui.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.User;

final class AutoValue_FacebookSignupExtraView_DataParcel extends $AutoValue_FacebookSignupExtraView_DataParcel {

  public static final Parcelable.Creator<AutoValue_FacebookSignupExtraView_DataParcel> CREATOR
      = new Parcelable.Creator<AutoValue_FacebookSignupExtraView_DataParcel>() {
    @Override
    public AutoValue_FacebookSignupExtraView_DataParcel createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so year, flag and gender are read in the order
      // writeToParcel writes them; gender is rebuilt from its name with valueOf.
      return new AutoValue_FacebookSignupExtraView_DataParcel(
          in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 1,
          in.readInt() == 0 ? User.Gender.valueOf(in.readString()) : null
          );
    }

    @Override
    public AutoValue_FacebookSignupExtraView_DataParcel[] newArray(int size) {
      return new AutoValue_FacebookSignupExtraView_DataParcel[size];
    }
  };

  public AutoValue_FacebookSignupExtraView_DataParcel(
      String year,
      boolean isOfAge,
      User.Gender gender) {
    super(year, isOfAge, gender);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each nullable field starts with a marker int: 1 means null and nothing follows, while 0 is
    // followed by the value.
    if (year == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(year);
    }
    dest.writeInt(isOfAge ? 1 : 0);
    if (gender == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(gender.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
