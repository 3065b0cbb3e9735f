/*
 * An immutable triple, compared by value against any FacebookSignupExtraView.DataParcel: the
 * birthday and gender may be null, the location flag may not. The fields year and isOfAge back
 * getBirthday and isLocationValid. toString, equals and hashCode therefore print and compare them
 * under the accessor names.
 */
package com.fentevia.mobile.ui.setup;

import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.User;

/**
 * The value part of FacebookSignupExtraView.DataParcel (the birthday, whether the location is
 * valid, the gender); AutoValue_FacebookSignupExtraView_DataParcel adds the parcel code.
 */
abstract class $AutoValue_FacebookSignupExtraView_DataParcel extends FacebookSignupExtraView.DataParcel {
  @Nullable final String year;
  final boolean isOfAge;
  @Nullable final User.Gender gender;

  $AutoValue_FacebookSignupExtraView_DataParcel(@Nullable String year, boolean isOfAge,
      @Nullable User.Gender gender) {
    this.year = year;
    this.isOfAge = isOfAge;
    this.gender = gender;
  }

  @Nullable @Override public String getBirthday() {
    return year;
  }

  @Override public boolean isLocationValid() {
    return isOfAge;
  }

  @Nullable @Override public User.Gender getGender() {
    return gender;
  }

  @Override public String toString() {
    return "DataParcel{birthday=" + year + ", locationValid=" + isOfAge + ", gender=" + gender + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FacebookSignupExtraView.DataParcel)) return false;
    FacebookSignupExtraView.DataParcel that = (FacebookSignupExtraView.DataParcel) o;
    // Two nulls match; otherwise String.equals compares the birthday and the gender's own equals
    // compares the gender.
    return (year == null ? that.getBirthday() == null : year.equals(that.getBirthday()))
        && isOfAge == that.isLocationValid()
        && (gender == null ? that.getGender() == null : gender.equals(that.getGender()));
  }

  @Override public int hashCode() {
    // Starting at 1000003 gives the same value as 1 times 1000003, so the hash follows the fold of
    // the other value classes. The constants 1231 and 1237 are Boolean's hash codes.
    int h = 1000003;
    h ^= year == null ? 0 : year.hashCode();
    h *= 1000003;
    h ^= isOfAge ? 1231 : 1237;
    h *= 1000003;
    h ^= gender == null ? 0 : gender.hashCode();
    return h;
  }
}
