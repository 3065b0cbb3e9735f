/*
 * Keeps the criteria of a traveler search: radius, gender, languages, countries, keywords,
 * verified and references flags, and an age range kept inside 18 to 100. The constructor and reset
 * put every field back to its default, and getCount tallies how many criteria differ from those
 * defaults. The two string methods turn the selected languages or countries into comma-joined
 * codes. Parcel writing and reading share one field order, and makeClone relies on that round trip
 * to produce an independent copy.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fentevia.mobile.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Keep public class SearchTravelersFilter implements Parcelable {
  public static final Creator<SearchTravelersFilter> CREATOR = new Creator<SearchTravelersFilter>() {
    @Override public SearchTravelersFilter createFromParcel(Parcel in) {
      return new SearchTravelersFilter(in);
    }

    @Override public SearchTravelersFilter[] newArray(int size) {
      return new SearchTravelersFilter[size];
    }
  };

  /**
   * These are the bounds of the age range. The setters clamp into them, and getCount treats
   * exactly this pair as no age filter.
   */
  public static final int MIN_AGE = 18;
  public static final int MAX_AGE = 100;
  private Radius radius;
  private Boolean hasReferences;
  private Boolean isVerified;
  private GenderFilter gender;
  private List<Language> languages;
  private List<Country> countries;
  private String keywords;
  private int minAge = MIN_AGE;
  private int maxAge = MAX_AGE;

  public SearchTravelersFilter() {
    reset();
  }

  /**
   * Adds one per active criterion, up to 7, and never counts radius. For example, keywords
   * "hiking" plus minAge 25 gives 2. An empty keyword string, empty lists, null or false flags and
   * the full 18 to 100 range add nothing, but a null gender counts because it is not ALL.
   */
  public int getCount() {
    int count = 0;
    if (getKeywords() != null && getKeywords().length() > 0) count++;
    if (!CollectionUtils.isNullOrEmpty(languages)) count++;
    if (!CollectionUtils.isNullOrEmpty(countries)) count++;
    if (minAge != MIN_AGE || maxAge != MAX_AGE) {
      count++;
    }
    if (gender != GenderFilter.ALL) count++;
    if (isVerified != null && isVerified) count++;
    if (hasReferences != null && hasReferences) count++;
    return count;
  }

  public String getCountriesString() {
    // Returns null rather than an empty string when nothing is selected. Otherwise two countries
    // become "first,second" once the trailing comma is deleted.
    if (CollectionUtils.isNullOrEmpty(countries)) return null;
    StringBuilder sb = new StringBuilder();
    for (Country country : countries) {
      sb.append(country.getCode()).append(",");
    }
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

  public String getLanguagesString() {
    if (CollectionUtils.isNullOrEmpty(languages)) return null;
    StringBuilder sb = new StringBuilder();
    for (Language lang : languages) {
      sb.append(lang.getCode()).append(",");
    }
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

  /**
   * Copies the filter by writing it into a pooled Parcel, rewinding to position 0 and reading it
   * back, so the copy gets new list instances. The Parcel is recycled before the copy is returned.
   */
  public SearchTravelersFilter makeClone() {
    Parcel p = Parcel.obtain();
    p.writeValue(this);
    p.setDataPosition(0);
    SearchTravelersFilter f = (SearchTravelersFilter) p.readValue(SearchTravelersFilter.class.getClassLoader());
    p.recycle();
    return f;
  }

  public void reset() {
    this.gender = GenderFilter.ALL;
    this.languages = new ArrayList<>();
    this.countries = new ArrayList<>();
    this.radius = Radius.TEN;
    this.hasReferences = null;
    this.isVerified = null;
    this.keywords = null;
    this.minAge = MIN_AGE;
    this.maxAge = MAX_AGE;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Each enum is written as its ordinal, with -1 for null, so reordering the Radius or
   * GenderFilter constants changes what a written parcel decodes to.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.radius == null ? -1 : this.radius.ordinal());
    dest.writeValue(this.hasReferences);
    dest.writeValue(this.isVerified);
    dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
    dest.writeTypedList(this.languages);
    dest.writeTypedList(this.countries);
    dest.writeString(this.keywords);
    dest.writeInt(this.minAge);
    dest.writeInt(this.maxAge);
  }

  /**
   * Reads must follow the order used in writeToParcel. The lists are created first because
   * readTypedList fills an existing list.
   */
  public SearchTravelersFilter(Parcel in) {
    int tmpRadius = in.readInt();
    this.radius = tmpRadius == -1 ? null : Radius.values()[tmpRadius];
    this.hasReferences = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.isVerified = (Boolean) in.readValue(Boolean.class.getClassLoader());
    int tmpGender = in.readInt();
    this.gender = tmpGender == -1 ? null : GenderFilter.values()[tmpGender];
    this.languages = new ArrayList<>();
    this.countries = new ArrayList<>();
    in.readTypedList(this.languages, Language.CREATOR);
    in.readTypedList(this.countries, Country.CREATOR);
    this.keywords = in.readString();
    this.minAge = in.readInt();
    this.maxAge = in.readInt();
  }

  public List<Country> getCountries() {
    return countries;
  }

  public GenderFilter getGender() {
    return gender;
  }

  public String getKeywords() {
    return keywords;
  }

  public List<Language> getLanguages() {
    return languages;
  }

  public int getMaxAge() {
    return maxAge;
  }

  public int getMinAge() {
    return minAge;
  }

  public Radius getRadius() {
    return radius;
  }

  public Boolean hasReferences() {
    return hasReferences;
  }

  public Boolean isVerified() {
    return isVerified;
  }

  public void setGender(GenderFilter gender) {
    this.gender = gender;
  }

  public void setHasReferences(Boolean hasReferences) {
    this.hasReferences = hasReferences;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  /**
   * Clamps the value to the range [minAge, MAX_AGE]. With minAge 30, setMaxAge(25) stores 30 and
   * setMaxAge(150) stores 100.
   */
  public void setMaxAge(int maxAge) {
    if (maxAge > MAX_AGE) {
      this.maxAge = MAX_AGE;
    } else if (maxAge < minAge) {
      this.maxAge = minAge;
    } else {
      this.maxAge = maxAge;
    }
  }

  /**
   * Clamps the value to the range [MIN_AGE, maxAge]. With maxAge 40, setMinAge(10) stores 18 and
   * setMinAge(50) stores 40, so the minimum never passes the maximum.
   */
  public void setMinAge(int minAge) {
    if (minAge < MIN_AGE) {
      this.minAge = MIN_AGE;
    } else if (minAge > maxAge) {
      this.minAge = maxAge;
    } else {
      this.minAge = minAge;
    }
  }

  public void setRadius(Radius radius) {
    this.radius = radius;
  }

  public void setVerified(Boolean verified) {
    isVerified = verified;
  }
}
