/*
 * Holds hosting details: guest offer text, a gender preference, smoking, children, pets and
 * wheelchair answers as nullable Booleans, a guest limit, and whether bed and room are shared. The
 * @SerializedName marks let Gson map the lower-case JSON strings to the two nested enums'
 * constants, and Parcelable lets an instance pass between Android components. Enums go into the
 * parcel as ordinals with -1 for null, and the other fields go in as strings or type-tagged
 * values, all after the superclass's state. The Parcel constructor reads them back in exactly the
 * write order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeInfo extends BaseModel {

  public static final Parcelable.Creator<HomeInfo> CREATOR = new Parcelable.Creator<HomeInfo>() {
    @Override public HomeInfo createFromParcel(Parcel source) {
      return new HomeInfo(source);
    }

    @Override public HomeInfo[] newArray(int size) {
      return new HomeInfo[size];
    }
  };

  private String offerGuests;
  private GenderPreference genderPreference;
  private Boolean smokingAllowed;
  private Boolean suitableForChildren;
  private Boolean petsAllowed;
  private Integer maxSurfers;
  private Boolean wheelchairAccessible;
  private Clarification sharedBed;
  private Clarification sharedRoom;
  private String sharedDescription;

  public String getOfferGuests() {
    return offerGuests;
  }

  public void setOfferGuests(String offerGuests) {
    this.offerGuests = offerGuests;
  }

  public GenderPreference getGenderPreference() {
    // Null falls back to ANY for callers, but equals, hashCode, toString and the parcel use the
    // raw field, so an instance holding null is not equal to one holding ANY.
    return genderPreference == null ? GenderPreference.ANY : genderPreference;
  }

  public void setGenderPreference(GenderPreference genderPreference) {
    this.genderPreference = genderPreference;
  }

  public Boolean isSmokingAllowed() {
    return smokingAllowed;
  }

  public void setSmokingAllowed(Boolean smokingAllowed) {
    this.smokingAllowed = smokingAllowed;
  }

  public Boolean isSuitableForChildren() {
    return suitableForChildren;
  }

  public void setSuitableForChildren(Boolean suitableForChildren) {
    this.suitableForChildren = suitableForChildren;
  }

  public Boolean isPetsAllowed() {
    return petsAllowed;
  }

  public void setPetsAllowed(Boolean petsAllowed) {
    this.petsAllowed = petsAllowed;
  }

  public Integer getMaxSurfers() {
    return maxSurfers;
  }

  public void setMaxSurfers(Integer maxSurfers) {
    this.maxSurfers = maxSurfers;
  }

  public Boolean isWheelchairAccessible() {
    return wheelchairAccessible;
  }

  public void setWheelchairAccessible(Boolean wheelchairAccessible) {
    this.wheelchairAccessible = wheelchairAccessible;
  }

  public Clarification getSharedBed() {
    return sharedBed;
  }

  public void setSharedBed(Clarification sharedBed) {
    this.sharedBed = sharedBed;
  }

  public Clarification getSharedRoom() {
    return sharedRoom;
  }

  public void setSharedRoom(Clarification sharedRoom) {
    this.sharedRoom = sharedRoom;
  }

  public String getSharedDescription() {
    return sharedDescription;
  }

  public void setSharedDescription(String sharedDescription) {
    this.sharedDescription = sharedDescription;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Only the fields declared in this class are compared; state held by BaseModel does not affect
    // equality, and hashCode follows the same rule so equal objects share a hash.
    if (o == null || getClass() != o.getClass()) return false;

    HomeInfo homeInfo = (HomeInfo) o;

    // Enum fields compare by reference, which works for enum constants and also treats two nulls
    // as equal.
    if (genderPreference != homeInfo.genderPreference) return false;
    if (maxSurfers != null ? !maxSurfers.equals(homeInfo.maxSurfers)
        : homeInfo.maxSurfers != null) return false;
    if (offerGuests != null ? !offerGuests.equals(homeInfo.offerGuests)
        : homeInfo.offerGuests != null) return false;
    if (petsAllowed != null ? !petsAllowed.equals(homeInfo.petsAllowed)
        : homeInfo.petsAllowed != null) return false;
    if (sharedBed != homeInfo.sharedBed) return false;
    if (sharedDescription != null ? !sharedDescription.equals(homeInfo.sharedDescription)
        : homeInfo.sharedDescription != null) return false;
    if (sharedRoom != homeInfo.sharedRoom) return false;
    if (smokingAllowed != null ? !smokingAllowed.equals(homeInfo.smokingAllowed)
        : homeInfo.smokingAllowed != null) return false;
    if (suitableForChildren != null ? !suitableForChildren.equals(homeInfo.suitableForChildren)
        : homeInfo.suitableForChildren != null) return false;
    return !(wheelchairAccessible != null ? !wheelchairAccessible.equals(
        homeInfo.wheelchairAccessible) : homeInfo.wheelchairAccessible != null);
  }

  @Override public int hashCode() {
    int result = offerGuests != null ? offerGuests.hashCode() : 0;
    result = 31 * result + (genderPreference != null ? genderPreference.hashCode() : 0);
    result = 31 * result + (smokingAllowed != null ? smokingAllowed.hashCode() : 0);
    result = 31 * result + (suitableForChildren != null ? suitableForChildren.hashCode() : 0);
    result = 31 * result + (petsAllowed != null ? petsAllowed.hashCode() : 0);
    result = 31 * result + (maxSurfers != null ? maxSurfers.hashCode() : 0);
    result = 31 * result + (wheelchairAccessible != null ? wheelchairAccessible.hashCode() : 0);
    result = 31 * result + (sharedBed != null ? sharedBed.hashCode() : 0);
    result = 31 * result + (sharedRoom != null ? sharedRoom.hashCode() : 0);
    result = 31 * result + (sharedDescription != null ? sharedDescription.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "HomeInfo{"
        + "offerGuests='"
        + offerGuests
        + '\''
        + ", genderPreference="
        + genderPreference
        + ", smokingAllowed="
        + smokingAllowed
        + ", suitableForChildren="
        + suitableForChildren
        + ", petsAllowed="
        + petsAllowed
        + ", maxSurfers="
        + maxSurfers
        + ", wheelchairAccessible="
        + wheelchairAccessible
        + ", sharedBed="
        + sharedBed
        + ", sharedRoom="
        + sharedRoom
        + ", sharedDescription='"
        + sharedDescription
        + '\''
        + '}';
  }

  /**
   * Public no-argument constructor leaves every field null.
   */
  public HomeInfo() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.offerGuests);
    // Stores the ordinal, or -1 when unset: FEMALE is written as 1 and rebuilt as values()[1],
    // while null is written as -1 and rebuilt as null. Reordering the constants changes what a
    // given number means.
    dest.writeInt(this.genderPreference == null ? -1 : this.genderPreference.ordinal());
    // writeValue keeps null apart from false for each optional Boolean and for the Integer limit.
    dest.writeValue(this.smokingAllowed);
    dest.writeValue(this.suitableForChildren);
    dest.writeValue(this.petsAllowed);
    dest.writeValue(this.maxSurfers);
    dest.writeValue(this.wheelchairAccessible);
    dest.writeInt(this.sharedBed == null ? -1 : this.sharedBed.ordinal());
    dest.writeInt(this.sharedRoom == null ? -1 : this.sharedRoom.ordinal());
    dest.writeString(this.sharedDescription);
  }

  HomeInfo(Parcel in) {
    // Reads must mirror writeToParcel one for one; reading a field out of order would shift every
    // later value.
    super(in);
    this.offerGuests = in.readString();
    int tmpGenderPreference = in.readInt();
    this.genderPreference =
        tmpGenderPreference == -1 ? null : GenderPreference.values()[tmpGenderPreference];
    this.smokingAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.suitableForChildren = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.petsAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.maxSurfers = (Integer) in.readValue(Integer.class.getClassLoader());
    this.wheelchairAccessible = (Boolean) in.readValue(Boolean.class.getClassLoader());
    int tmpSharedBed = in.readInt();
    // Uses the same -1 sentinel as the gender preference, so an unset shared-bed answer stays null
    // after unparceling.
    this.sharedBed = tmpSharedBed == -1 ? null : Clarification.values()[tmpSharedBed];
    int tmpSharedRoom = in.readInt();
    this.sharedRoom = tmpSharedRoom == -1 ? null : Clarification.values()[tmpSharedRoom];
    this.sharedDescription = in.readString();
  }

  public enum GenderPreference {
    @SerializedName("male") MALE,
    @SerializedName("female") FEMALE,
    @SerializedName("any") ANY
  }

  /**
   * Answer for a shared sleeping arrangement, with DEPENDS as the third choice besides yes and no;
   * its ordinals are parceled the same way as GenderPreference.
   */
  public enum Clarification {
    @SerializedName("yes") YES,
    @SerializedName("no") NO,
    @SerializedName("depends") DEPENDS
  }
}
