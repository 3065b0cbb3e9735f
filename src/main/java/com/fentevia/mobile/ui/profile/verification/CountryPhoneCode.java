/*
 * Holds a name, country and phone code as three strings, and compares, hashes and prints by all
 * three. No setters are shown; the no-argument constructor leaves all three null and the Parcel
 * constructor fills them. writeToParcel and the Parcel constructor use the same order, name then
 * country then code, so changing one needs the same change in the other.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CountryPhoneCode implements Parcelable {
  private String name;
  private String country;
  private String code;

  public CountryPhoneCode() {
  }

  public String getName() {
    return name;
  }

  public String getCountry() {
    return country;
  }

  public String getCode() {
    return code;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means a subclass instance never equals a CountryPhoneCode, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) return false;

    CountryPhoneCode that = (CountryPhoneCode) o;

    // Two null fields count as equal; a null against a non-null value does not.
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (country != null ? !country.equals(that.country) : that.country != null) return false;
    return code != null ? code.equals(that.code) : that.code == null;

  }

  @Override
  public int hashCode() {
    // Null fields hash as 0, so an instance with all three null hashes to 0.
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (country != null ? country.hashCode() : 0);
    result = 31 * result + (code != null ? code.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountryPhoneCode{" +
        "name='" + name + '\'' +
        ", country='" + country + '\'' +
        ", code='" + code + '\'' +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.country);
    dest.writeString(this.code);
  }

  /**
   * Reads in the order writeToParcel wrote; readString gives back null where null was written.
   */
  protected CountryPhoneCode(Parcel in) {
    this.name = in.readString();
    this.country = in.readString();
    this.code = in.readString();
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<CountryPhoneCode> CREATOR =
      new Parcelable.Creator<CountryPhoneCode>() {
        @Override
        @SuppressWarnings("unchecked")
        public CountryPhoneCode createFromParcel(Parcel in) {
          return new CountryPhoneCode(in);
        }

        @Override
        public CountryPhoneCode[] newArray(int size) {
          return new CountryPhoneCode[size];
        }
      };
}
