/*
 * Holds the criteria for a host search and turns them into request values. Bit masks for couch
 * status and sleeping arrangements become comma-joined parameter strings, and the languages become
 * a comma-joined code list. The no-argument constructor calls reset, so every new filter starts
 * from the same defaults. getCount compares the current state against those defaults to report how
 * many criteria are active. State crosses process boundaries through the Parcelable methods, and
 * makeClone reuses that path to copy a filter, so the write order and the read order must stay in
 * step.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHostsFilter implements Parcelable {

  /**
   * Lower bound enforced by setMinAge and the default restored by reset; getCount treats any other
   * minAge as an active criterion.
   */
  public static final int MIN_AGE = 18;

  public static final int MAX_AGE = 100;

  public static final Creator<SearchHostsFilter> CREATOR = new Creator<SearchHostsFilter>() {
    public SearchHostsFilter createFromParcel(Parcel source) {
      return new SearchHostsFilter(source);
    }

    public SearchHostsFilter[] newArray(int size) {
      return new SearchHostsFilter[size];
    }
  };

  /**
   * Bit mask built from CouchStatus flags; the add and remove methods set and clear single bits,
   * and reset sets YES and MAYBE together.
   */
  private int couchStatusFlags;

  private Radius radius;

  private Sort sort;

  private Boolean hasReferences;

  private Boolean isVerified;

  private GenderFilter gender;

  private LastActivity lastActivity;

  private String keywords;

  /**
   * reset sets this to an empty list rather than null; getLanguagesString and getCount both treat
   * null and empty as no language filter.
   */
  private List<Language> languages;

  private int minAge;

  private int maxAge;

  private Boolean allowsSmoking;

  private Boolean hasChildren;

  private Boolean allowsChildren;

  private Boolean hasNoPets;

  private Boolean allowsPets;

  private Boolean wheelchairAccessible;

  /**
   * Bit mask of SleepingArrangements flags; reset sets it to ANY, whose flag is 0, so zero means
   * no arrangement is required.
   */
  private int sleepingArrangementsFlags;

  private transient Integer minGuestsWelcome;

  public SearchHostsFilter() {
    reset();
  }

  /**
   * ORs the status bit into the mask, so adding the same status twice leaves the mask unchanged;
   * adding ANY has no effect because its flag is 0.
   */
  public void addCouchStatusFlag(CouchStatus status) {
    this.couchStatusFlags |= status.getFlag();
  }

  public void addSleepingArrangementsFlags(SleepingArrangements sleepingArrangement) {
    this.sleepingArrangementsFlags |= sleepingArrangement.getFlag();
  }

  /**
   * Compares every field, including minGuestsWelcome, so two filters differ if any single
   * criterion differs; enum fields are compared by identity.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SearchHostsFilter that = (SearchHostsFilter) o;

    if (couchStatusFlags != that.couchStatusFlags) return false;
    if (minAge != that.minAge) return false;
    if (maxAge != that.maxAge) return false;
    if (sleepingArrangementsFlags != that.sleepingArrangementsFlags) return false;
    if (radius != null ? !radius.equals(that.radius) : that.radius != null) return false;
    if (sort != that.sort) return false;
    if (hasReferences != null ? !hasReferences.equals(that.hasReferences)
        : that.hasReferences != null) {
      return false;
    }
    if (isVerified != null ? !isVerified.equals(that.isVerified) : that.isVerified != null) {
      return false;
    }
    if (gender != that.gender) return false;
    if (lastActivity != that.lastActivity) return false;
    if (languages != null ? !languages.equals(that.languages) : that.languages != null) return false;
    if (keywords != null ? !keywords.equals(that.keywords) : that.keywords != null) return false;
    if (minGuestsWelcome != null ? !minGuestsWelcome.equals(that.minGuestsWelcome)
        : that.minGuestsWelcome != null) {
      return false;
    }
    if (allowsSmoking != null ? !allowsSmoking.equals(that.allowsSmoking)
        : that.allowsSmoking != null) {
      return false;
    }
    if (hasChildren != null ? !hasChildren.equals(that.hasChildren) : that.hasChildren != null) {
      return false;
    }
    if (allowsChildren != null ? !allowsChildren.equals(that.allowsChildren)
        : that.allowsChildren != null) {
      return false;
    }
    if (hasNoPets != null ? !hasNoPets.equals(that.hasNoPets) : that.hasNoPets != null) {
      return false;
    }
    if (allowsPets != null ? !allowsPets.equals(that.allowsPets) : that.allowsPets != null) {
      return false;
    }
    return !(wheelchairAccessible != null ? !wheelchairAccessible.equals(that.wheelchairAccessible)
        : that.wheelchairAccessible != null);
  }

  /**
   * Counts the criteria that differ from the values reset assigns, one per criterion. Booleans
   * count only when true, and the age range counts once if either bound has moved. YES and MAYBE
   * count only when they are not both set, because both together is the default. For example,
   * flags YES|HANG make isHost false, so HANG adds one and YES adds one, giving a count of 2 on an
   * otherwise reset filter.
   */
  public int getCount() {
    int count = 0;
    if (keywords != null && getKeywords().length() > 0) {
      count++;
    }

    if (lastActivity != LastActivity.ANY) {
      count++;
    }

    if ((couchStatusFlags & CouchStatus.HANG.getFlag()) == CouchStatus.HANG.getFlag()) {
      count++;
    }

    boolean isHost = isHost();

    if (!isHost && (couchStatusFlags & CouchStatus.YES.getFlag()) == CouchStatus.YES.getFlag()) {
      count++;
    }

    if (!isHost && (couchStatusFlags & CouchStatus.MAYBE.getFlag()) == CouchStatus.MAYBE.getFlag()) {
      count++;
    }

    if (sleepingArrangementsFlags != SleepingArrangements.ANY.getFlag()) {
      count++;
    }

    // Compared against the default of 1 that reset assigns.
    if (minGuestsWelcome != 1) {
      count++;
    }

    if (!CollectionUtils.isNullOrEmpty(languages)) {
      count++;
    }

    if (minAge != MIN_AGE || maxAge != MAX_AGE) {
      count++;
    }

    if (gender != GenderFilter.ALL) {
      count++;
    }

    if (allowsSmoking != null && allowsSmoking) {
      count++;
    }

    if (isWheelchairAccessible() != null && isWheelchairAccessible()) {
      count++;
    }

    if (allowsPets != null && allowsPets) {
      count++;
    }

    if (hasNoPets != null && hasNoPets) {
      count++;
    }

    if (hasChildren != null && hasChildren) {
      count++;
    }

    if (allowsChildren != null && allowsChildren) {
      count++;
    }

    if (isVerified != null && isVerified) {
      count++;
    }

    if (hasReferences != null && hasReferences) {
      count++;
    }

    return count;
  }

  /**
   * Walks CouchStatus in declaration order and joins the parameter of every set bit with commas,
   * then drops the trailing comma. ANY always passes the mask test because its flag is 0, but its
   * null parameter keeps it out of the string. For example, YES|HANG (1|8 = 9) yields "yes,hang".
   * A mask of 0 returns null before any string is built.
   */
  public String getCouchStatusParameter() {
    if (couchStatusFlags == 0) {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    for (CouchStatus status : CouchStatus.values()) {
      if ((couchStatusFlags & status.getFlag()) == status.getFlag()
          && status.getParameter() != null) {
        builder.append(status.getParameter());
        builder.append(",");
      }
    }
    return builder.substring(0, builder.length() - 1);
  }

  public int getCouchStatusFlags() {
    return couchStatusFlags;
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

  public LastActivity getLastActivity() {
    return lastActivity;
  }

  public int getMaxAge() {
    return maxAge;
  }

  public int getMinAge() {
    return minAge;
  }

  public Integer getMinGuestsWelcome() {
    return minGuestsWelcome;
  }

  public Radius getRadius() {
    return radius;
  }

  /**
   * Joins the language codes in list order, so codes en and de give "en,de"; the last comma is
   * deleted after the loop, and a null or empty list returns null.
   */
  public String getLanguagesString() {
    if (CollectionUtils.isNullOrEmpty(languages)) {
      return null;
    }
    StringBuilder languagesBuilder = new StringBuilder();
    for (Language language : languages) {
      languagesBuilder.append(language.getCode());
      languagesBuilder.append(",");
    }

    languagesBuilder.deleteCharAt(languagesBuilder.length() - 1);
    return languagesBuilder.toString();
  }

  public int getSleepingArrangementsFlags() {
    return sleepingArrangementsFlags;
  }

  /**
   * Performs the same join as the couch status parameter, but over SleepingArrangements. For
   * example, SHARED_ROOM|PRIVATE_ROOM (2|8 = 10) yields "sharedRoom,privateRoom", and the default
   * ANY mask of 0 returns null.
   */
  public String getSleepingArrangementsParameter() {
    if (sleepingArrangementsFlags == 0) {
      return null;
    }
    StringBuilder builder = new StringBuilder();
    for (SleepingArrangements arrangements : SleepingArrangements.values()) {
      if ((sleepingArrangementsFlags & arrangements.getFlag()) == arrangements.getFlag()
          && arrangements.getParameter() != null) {
        builder.append(arrangements.getParameter());
        builder.append(",");
      }
    }
    return builder.substring(0, builder.length() - 1);
  }

  public Sort getSort() {
    return sort;
  }

  /**
   * Mixes the same fields that equals compares, using 31 as the multiplier and 0 for null, so
   * equal filters produce equal hashes.
   */
  @Override public int hashCode() {
    int result = couchStatusFlags;
    result = 31 * result + (radius != null ? radius.hashCode() : 0);
    result = 31 * result + (sort != null ? sort.hashCode() : 0);
    result = 31 * result + (hasReferences != null ? hasReferences.hashCode() : 0);
    result = 31 * result + (isVerified != null ? isVerified.hashCode() : 0);
    result = 31 * result + (gender != null ? gender.hashCode() : 0);
    result = 31 * result + (lastActivity != null ? lastActivity.hashCode() : 0);
    result = 31 * result + (languages != null ? languages.hashCode() : 0);
    result = 31 * result + (keywords != null ? keywords.hashCode() : 0);
    result = 31 * result + minAge;
    result = 31 * result + maxAge;
    result = 31 * result + sleepingArrangementsFlags;
    result = 31 * result + (minGuestsWelcome != null ? minGuestsWelcome.hashCode() : 0);
    result = 31 * result + (allowsSmoking != null ? allowsSmoking.hashCode() : 0);
    result = 31 * result + (hasChildren != null ? hasChildren.hashCode() : 0);
    result = 31 * result + (allowsChildren != null ? allowsChildren.hashCode() : 0);
    result = 31 * result + (hasNoPets != null ? hasNoPets.hashCode() : 0);
    result = 31 * result + (allowsPets != null ? allowsPets.hashCode() : 0);
    result = 31 * result + (wheelchairAccessible != null ? wheelchairAccessible.hashCode() : 0);
    return result;
  }

  /**
   * True only when both the YES and MAYBE bits are set, whatever the other bits hold; the default
   * mask from reset satisfies this.
   */
  public boolean isHost() {
    return (couchStatusFlags & (CouchStatus.YES.getFlag() | CouchStatus.MAYBE.getFlag())) == (
        CouchStatus.MAYBE.getFlag() | CouchStatus.YES.getFlag());
  }

  /**
   * Copies the filter by writing it into a pooled Parcel and reading it back through CREATOR. The
   * read position must be rewound to 0 before reading, and the parcel is recycled afterwards. The
   * copy holds only what writeToParcel writes and the Parcel constructor reads.
   */
  public SearchHostsFilter makeClone() {
    Parcel parcel = Parcel.obtain();
    parcel.writeValue(this);
    parcel.setDataPosition(0);
    SearchHostsFilter clone = (SearchHostsFilter) parcel.readValue(
        SearchHostsFilter.class.getClassLoader());
    parcel.recycle();
    return clone;
  }

  /**
   * Clears only the given bit and leaves the others in place.
   */
  public void removeCouchStatusFlag(CouchStatus status) {
    this.couchStatusFlags &= ~status.getFlag();
  }

  public void removeSleepingArrangementsFlags(SleepingArrangements sleepingArrangement) {
    this.sleepingArrangementsFlags &= ~sleepingArrangement.getFlag();
  }

  /**
   * Restores the defaults that getCount measures against, so changing any value here changes which
   * criteria getCount reports as active.
   */
  public void reset() {
    gender = GenderFilter.ALL;
    sort = Sort.BEST_MATCH;
    couchStatusFlags = (CouchStatus.YES.getFlag() | CouchStatus.MAYBE.getFlag());
    lastActivity = LastActivity.ANY;
    sleepingArrangementsFlags = SleepingArrangements.ANY.getFlag();
    minGuestsWelcome = 1;
    languages = new ArrayList<Language>();
    radius = Radius.TEN;
    hasReferences = null;
    isVerified = null;
    keywords = null;
    minAge = MIN_AGE;
    maxAge = MAX_AGE;
    allowsSmoking = null;
    hasChildren = null;
    allowsChildren = null;
    hasNoPets = null;
    allowsPets = null;
    wheelchairAccessible = null;
  }

  public void setGender(GenderFilter gender) {
    this.gender = gender;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public void setLastActivity(LastActivity lastActivity) {
    this.lastActivity = lastActivity;
  }

  /**
   * Caps the value at MAX_AGE and floors it at the current minAge, so set minAge first when both
   * bounds change. With minAge 30, setMaxAge(20) stores 30 and setMaxAge(150) stores 100.
   */
  public void setMaxAge(int maxAge) {
    if (maxAge > MAX_AGE) {
      this.maxAge = MAX_AGE;
    } else if (maxAge < this.minAge) {
      this.maxAge = this.minAge;
    } else {
      this.maxAge = maxAge;
    }
  }

  /**
   * Floors the value at MIN_AGE and caps it at the current maxAge. With maxAge 40, setMinAge(10)
   * stores 18 and setMinAge(60) stores 40.
   */
  public void setMinAge(int minAge) {
    if (minAge < MIN_AGE) {
      this.minAge = MIN_AGE;
    } else if (minAge > this.maxAge) {
      this.minAge = this.maxAge;
    } else {
      this.minAge = minAge;
    }
  }

  public void setMinGuestsWelcome(Integer minGuestsWelcome) {
    this.minGuestsWelcome = minGuestsWelcome;
  }

  public void setRadius(Radius radius) {
    this.radius = radius;
  }

  public void setSort(Sort sort) {
    this.sort = sort;
  }

  /**
   * Writes the fields in a fixed order that the Parcel constructor reads back exactly. Enums are
   * written as ordinals with -1 for null, so reordering enum constants changes what an already
   * written parcel means. Nullable wrappers go through writeValue so that null survives the round
   * trip.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.couchStatusFlags);
    dest.writeInt(this.radius == null ? -1 : this.radius.ordinal());
    dest.writeInt(this.sort == null ? -1 : this.sort.ordinal());
    dest.writeValue(this.hasReferences);
    dest.writeValue(this.isVerified);
    dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
    dest.writeInt(this.lastActivity != null ? this.lastActivity.ordinal() : -1);
    dest.writeTypedList(languages);
    dest.writeString(keywords);
    dest.writeInt(this.minAge);
    dest.writeInt(this.maxAge);
    dest.writeInt(this.sleepingArrangementsFlags);
    dest.writeValue(this.minGuestsWelcome);
    dest.writeValue(this.allowsSmoking);
    dest.writeValue(this.hasChildren);
    dest.writeValue(this.allowsChildren);
    dest.writeValue(this.hasNoPets);
    dest.writeValue(this.allowsPets);
    dest.writeValue(this.wheelchairAccessible);
  }

  /**
   * Reads the fields in the same order writeToParcel wrote them; an ordinal of -1 becomes null,
   * and any other value indexes the enum's values array.
   */
  public SearchHostsFilter(Parcel source) {
    this.couchStatusFlags = source.readInt();
    int tmpRadius = source.readInt();
    this.radius = tmpRadius == -1 ? null : Radius.values()[tmpRadius];
    int tmpSort = source.readInt();
    this.sort = tmpSort == -1 ? null : Sort.values()[tmpSort];
    this.hasReferences = (Boolean) source.readValue(Boolean.class.getClassLoader());
    this.isVerified = (Boolean) source.readValue(Boolean.class.getClassLoader());
    int tmpGender = source.readInt();
    this.gender = tmpGender == -1 ? null : GenderFilter.values()[tmpGender];
    int tmpActivity = source.readInt();
    this.lastActivity = tmpActivity == -1 ? null : LastActivity.values()[tmpActivity];
    this.languages = source.createTypedArrayList(Language.CREATOR);
    this.keywords = source.readString();
    this.minAge = source.readInt();
    this.maxAge = source.readInt();
    this.sleepingArrangementsFlags = source.readInt();
    this.minGuestsWelcome = (Integer) source.readValue(Integer.class.getClassLoader());
    this.allowsSmoking = (Boolean) source.readValue(Boolean.class.getClassLoader());
    this.hasChildren = (Boolean) source.readValue(Boolean.class.getClassLoader());
    this.allowsChildren = (Boolean) source.readValue(Boolean.class.getClassLoader());
    this.hasNoPets = (Boolean) source.readValue(Boolean.class.getClassLoader());
    this.allowsPets = (Boolean) source.readValue(Boolean.class.getClassLoader());
    this.wheelchairAccessible = (Boolean) source.readValue(Boolean.class.getClassLoader());
  }

  public Boolean allowsChildren() {
    return allowsChildren;
  }

  public Boolean allowsPets() {
    return allowsPets;
  }

  public Boolean allowsSmoking() {
    return allowsSmoking;
  }

  @Override public int describeContents() {
    return 0;
  }

  public Boolean hasChildren() {
    return hasChildren;
  }

  public Boolean hasNoPets() {
    return hasNoPets;
  }

  public Boolean hasReferences() {
    return hasReferences;
  }

  public Boolean isVerified() {
    return isVerified;
  }

  public Boolean isWheelchairAccessible() {
    return wheelchairAccessible;
  }

  public void setAllowsChildren(Boolean allowsChildren) {
    this.allowsChildren = allowsChildren;
  }

  public void setAllowsPets(Boolean allowsPets) {
    this.allowsPets = allowsPets;
  }

  public void setAllowsSmoking(Boolean allowsSmoking) {
    this.allowsSmoking = allowsSmoking;
  }

  public void setHasChildren(Boolean hasChildren) {
    this.hasChildren = hasChildren;
  }

  public void setHasNoPets(Boolean hasNoPets) {
    this.hasNoPets = hasNoPets;
  }

  public void setHasReferences(Boolean hasReferences) {
    this.hasReferences = hasReferences;
  }

  public void setVerified(Boolean isVerified) {
    this.isVerified = isVerified;
  }

  public void setWheelchairAccessible(Boolean wheelchairAccessible) {
    this.wheelchairAccessible = wheelchairAccessible;
  }

  public enum LastActivity {
    ANY(null), LAST_WEEK("lastWeek"), LAST_MONTH("lastMonth");

    public final String value;

    private LastActivity(String value) {
      this.value = value;
    }
  }

  /**
   * Each constant except ANY owns one bit, so the constants combine in a mask; ANY has flag 0 and
   * no parameter, so it never appears in the parameter string.
   */
  public enum SleepingArrangements {
    ANY(0, null),
    SHARED_SURFACE(1 << 0, "sharedSurface"),
    SHARED_ROOM(1 << 1, "sharedRoom"),
    PUBLIC_ROOM(1 << 2, "publicRoom"),
    PRIVATE_ROOM(1 << 3, "privateRoom");

    private final String parameter;

    private final int flag;

    SleepingArrangements(int flag, String parameter) {
      this.parameter = parameter;
      this.flag = flag;
    }

    public int getFlag() {
      return flag;
    }

    public String getParameter() {
      return parameter;
    }
  }

  /**
   * Uses the same bit layout as SleepingArrangements; YES and MAYBE together form both the default
   * mask and the isHost test.
   */
  public enum CouchStatus {
    ANY(0, null),
    YES(1 << 0, "yes"),
    MAYBE(1 << 1, "maybe"),
    NO(1 << 2, "no"),
    HANG(1 << 3, "hang");

    private final String parameter;

    private final int flag;

    CouchStatus(int flag, String parameter) {
      this.parameter = parameter;
      this.flag = flag;
    }

    public int getFlag() {
      return flag;
    }

    public String getParameter() {
      return parameter;
    }
  }
}
