/*
 * Stores a host search filter as a mutable value: a language, a gender, keywords, a set of
 * yes-or-no host criteria, optional guest and age limits, and a couch-status bit mask. Factory
 * loads and saves the whole filter as one Gson JSON string under a fixed shared-preferences file
 * and key. update copies another filter over this one, and getNumberOfFilters counts how many
 * criteria differ from a fresh filter's defaults. A filter that was never saved reads back as new
 * SearchFilter(), so callers get the defaults rather than null.
 */
package com.fentevia.api.cs.model;

import android.content.Context;
import android.util.Pair;

import com.fentevia.mobile.android.R;
import com.google.gson.Gson;

/**
 * The host search filter of the earlier filter screen (FilterScreen) and of the conversation list's
 * "find hosts" shortcut: a plain value object, kept as JSON in the app's shared preferences by
 * {@link Factory}.
 */
public class SearchFilter {

  /** Couch status bit flags; EVERYONE is the empty mask. */
  public enum CouchStatus {
    /**
     * The values are bits, so they combine with |: YES|MAYBE is 1|2 = 3, and EVERYONE is 0 with no
     * bit set.
     */
    EVERYONE(0),
    YES(1),
    MAYBE(2);

    private final int value;

    CouchStatus(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  public enum Gender {
    /**
     * Each constant holds the Android string resource id of its label.
     */
    ANY(R.string.search_filter_gender_all),
    MALE(R.string.search_filter_gender_male),
    FEMALE(R.string.search_filter_gender_female),
    SEVERAL_PEOPLE(R.string.search_filter_gender_other);

    private final int stringId;

    Gender(int stringId) {
      this.stringId = stringId;
    }

    public int getStringId() {
      return stringId;
    }
  }

  /** Reads and writes the saved filter. */
  public static final class Factory {
    static final String PREFS = "searchFilterPrefs";
    static final String KEY = "searchFilter";

    private Factory() {
    }

    /** The saved filter, or a new one with the defaults when none was saved. */
    public static SearchFilter getInstance(Context context, Gson gson) {
      // Reads the private preferences file; a missing key yields null and skips Gson entirely.
      String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
      // Gson builds the object through the no-argument constructor, so keys missing from older
      // JSON keep their field initializers, such as gender ANY and couchStatus 3.
      SearchFilter filter = json == null ? null : gson.fromJson(json, SearchFilter.class);
      // fromJson can also return null, for example on an empty string, so both null paths fall
      // back to a new filter.
      return filter == null ? new SearchFilter() : filter;
    }

    public static void save(SearchFilter filter, Context context, Gson gson) {
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // following getInstance already sees the new filter.
      context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
          .putString(KEY, gson.toJson(filter))
          .apply();
    }
  }

  private Language language;
  private Gender gender = Gender.ANY;
  private String keywords;
  private boolean hostNonSmoker;
  private boolean allowsSmoking;
  private boolean hostHasNoPets;
  private boolean allowsPets;
  private boolean hasChildren;
  private boolean allowsChildren;
  private boolean verified;
  private boolean ambassador;
  private Integer maxGuests;
  private Integer minAge;
  private Integer maxAge;
  /**
   * Defaults to 3, meaning both YES and MAYBE hosts; getNumberOfFilters compares against this
   * value.
   */
  private int couchStatus = CouchStatus.YES.getValue() | CouchStatus.MAYBE.getValue();

  /** Copies every value of other into this filter. */
  public void update(SearchFilter other) {
    // References are copied, so this filter and other then share the same Language object.
    language = other.language;
    gender = other.gender;
    keywords = other.keywords;
    hostNonSmoker = other.hostNonSmoker;
    allowsSmoking = other.allowsSmoking;
    hostHasNoPets = other.hostHasNoPets;
    allowsPets = other.allowsPets;
    hasChildren = other.hasChildren;
    allowsChildren = other.allowsChildren;
    verified = other.verified;
    ambassador = other.ambassador;
    maxGuests = other.maxGuests;
    minAge = other.minAge;
    maxAge = other.maxAge;
    couchStatus = other.couchStatus;
  }

  /** How many values differ from those of a new filter. */
  public int getNumberOfFilters() {
    // A fresh filter supplies the couch-status default, so the count follows the field initializer
    // instead of repeating the number here.
    SearchFilter defaults = new SearchFilter();
    int count = 0;
    if (language != null) count++;
    // A null gender is treated like ANY and is not counted.
    if (gender != null && gender != Gender.ANY) count++;
    // Any non-null keywords count, even an empty string.
    if (keywords != null) count++;
    if (hostNonSmoker) count++;
    if (allowsSmoking) count++;
    if (hostHasNoPets) count++;
    if (allowsPets) count++;
    if (hasChildren) count++;
    if (allowsChildren) count++;
    if (verified) count++;
    if (ambassador) count++;
    if (maxGuests != null) count++;
    // Minimum and maximum age count once together. For example, a language set, ages 18 to 30 and
    // couchStatus 1 (YES only) give a count of 3.
    if (minAge != null || maxAge != null) count++;
    if (couchStatus != defaults.couchStatus) count++;
    return count;
  }

  public Language getLanguage() {
    return language;
  }

  public void setLanguage(Language language) {
    this.language = language;
  }

  public Gender getGender() {
    return gender;
  }

  public void setGender(Gender gender) {
    this.gender = gender;
  }

  public String getKeywords() {
    return keywords;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public boolean isHostNonSmoker() {
    return hostNonSmoker;
  }

  public void setIsHostNonSmoker(boolean hostNonSmoker) {
    this.hostNonSmoker = hostNonSmoker;
  }

  public boolean isAllowsSmoking() {
    return allowsSmoking;
  }

  public void setAllowsSmoking(boolean allowsSmoking) {
    this.allowsSmoking = allowsSmoking;
  }

  public boolean getHostHasNoPets() {
    return hostHasNoPets;
  }

  public void setHostHasNoPets(boolean hostHasNoPets) {
    this.hostHasNoPets = hostHasNoPets;
  }

  public boolean isAllowsPets() {
    return allowsPets;
  }

  public void setAllowsPets(boolean allowsPets) {
    this.allowsPets = allowsPets;
  }

  public boolean isHasChildren() {
    return hasChildren;
  }

  public void setHasChildren(boolean hasChildren) {
    this.hasChildren = hasChildren;
  }

  public boolean isAllowsChildren() {
    return allowsChildren;
  }

  public void setAllowsChildren(boolean allowsChildren) {
    this.allowsChildren = allowsChildren;
  }

  public boolean isVerified() {
    return verified;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }

  public boolean isAmbassador() {
    return ambassador;
  }

  public void setAmbassador(boolean ambassador) {
    this.ambassador = ambassador;
  }

  public Integer getMaxGuests() {
    return maxGuests;
  }

  public void setMaxGuests(Integer maxGuests) {
    this.maxGuests = maxGuests;
  }

  /** Never null; either end may be null for "no limit". */
  public Pair<Integer, Integer> getAgeRange() {
    return new Pair<>(minAge, maxAge);
  }

  /**
   * range must not be null; a null end clears that limit.
   */
  public void setAgeRange(Pair<Integer, Integer> range) {
    this.minAge = range.first;
    this.maxAge = range.second;
  }

  public int getCouchStatus() {
    return couchStatus;
  }

  /**
   * Takes a CouchStatus bit mask, for example YES.getValue() | MAYBE.getValue(); the value is
   * stored as given, without checks.
   */
  public void setCouchStatus(int couchStatus) {
    this.couchStatus = couchStatus;
  }
}
