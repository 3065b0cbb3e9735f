/*
 * Adds the public profile fields to BaseModel's id: name, avatar, public address, verified and
 * deleted flags, a status and a block relation. The two enums carry wire names for both Gson and
 * Moshi, so either library maps the same lower-case strings. equals, hashCode and the parcel
 * methods chain through BaseModel. Subclasses append their own data after this layout through
 * super calls.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * The fields every user model shares. The parcel layout is BaseModel's id, then the seven fields
 * below in declaration order; the subclasses append their own after super.writeToParcel.
 */
public class BaseUser extends BaseModel {

  /**
   * Wire names are the lower-case constant names. Ordinals are stored in parcels and in the
   * conversation table, so new constants belong at the end.
   */
  public enum Status {
    /**
     * Gson reads SerializedName and Moshi reads Json, so both annotations must change together or
     * the two libraries will disagree on a wire name.
     */
    @SerializedName("yes")
    @Json(name = "yes")
    YES,
    @SerializedName("maybe")
    @Json(name = "maybe")
    MAYBE,
    @SerializedName("no")
    @Json(name = "no")
    NO,
    @SerializedName("hang")
    @Json(name = "hang")
    HANG,
    @SerializedName("travel")
    @Json(name = "travel")
    TRAVEL
  }

  /**
   * Who blocked whom between the viewer and this user. Stored by ordinal like Status.
   */
  public enum BlockedBy {
    /**
     * Ordinals 0, 1 and 2, in declaration order, are what writeToParcel stores for these
     * constants.
     */
    @SerializedName("none")
    @Json(name = "none")
    NONE,
    @SerializedName("me")
    @Json(name = "me")
    ME,
    @SerializedName("them")
    @Json(name = "them")
    THEM
  }

  private String publicName;
  private String avatarUrl;
  private PublicAddress publicAddress;
  /**
   * Boxed, and returned boxed by isVerified(), so callers must check for null before using it as a
   * boolean.
   */
  private Boolean isVerified;
  private Boolean isDeleted;
  private Status status;
  private BlockedBy blockedBy;

  public BaseUser() {
  }

  public String getPublicName() {
    return publicName;
  }

  public void setPublicName(String publicName) {
    this.publicName = publicName;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public PublicAddress getPublicAddress() {
    return publicAddress;
  }

  public void setPublicAddress(PublicAddress publicAddress) {
    this.publicAddress = publicAddress;
  }

  /**
   * Stays boxed: the validation rejects a user whose flag is missing.
   */
  public Boolean isVerified() {
    return isVerified;
  }

  public void setIsVerified(Boolean isVerified) {
    this.isVerified = isVerified;
  }

  /**
   * A missing flag reads as not deleted.
   */
  public boolean isDeleted() {
    return isDeleted != null && isDeleted;
  }

  public void setDeleted(Boolean deleted) {
    this.isDeleted = deleted;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public BlockedBy getBlockedBy() {
    return blockedBy;
  }

  public void setBlockedBy(BlockedBy blockedBy) {
    this.blockedBy = blockedBy;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    BaseUser that = (BaseUser) o;

    if (publicName != null ? !publicName.equals(that.publicName) : that.publicName != null) {
      return false;
    }
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (publicAddress != null ? !publicAddress.equals(that.publicAddress)
        : that.publicAddress != null) {
      return false;
    }
    if (isVerified != null ? !isVerified.equals(that.isVerified) : that.isVerified != null) {
      return false;
    }
    if (isDeleted != null ? !isDeleted.equals(that.isDeleted) : that.isDeleted != null) {
      return false;
    }
    // Each enum constant is a single instance, so == compares them correctly, and two nulls match.
    return status == that.status && blockedBy == that.blockedBy;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (publicName != null ? publicName.hashCode() : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (publicAddress != null ? publicAddress.hashCode() : 0);
    result = 31 * result + (isVerified != null ? isVerified.hashCode() : 0);
    result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
    // Enum.hashCode is identity-based, so this hash can differ between processes and must not be
    // stored or sent.
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (blockedBy != null ? blockedBy.hashCode() : 0);
    return result;
  }

  /**
   * The id comes through getId() because the field is private in BaseModel.
   */
  @Override public String toString() {
    return "BaseUser{"
        + "id='" + getId() + '\''
        + ", publicName='" + publicName + '\''
        + ", avatarUrl='" + avatarUrl + '\''
        + ", publicAddress=" + publicAddress
        + ", isVerified=" + isVerified
        + ", isDeleted=" + isDeleted
        + ", status=" + status
        + ", blockedBy=" + blockedBy
        + '}';
  }

  /**
   * Enums are written as ordinals, -1 for null. BaseUser(Parcel) reads in the same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.publicName);
    dest.writeString(this.avatarUrl);
    dest.writeParcelable(this.publicAddress, flags);
    dest.writeValue(this.isVerified);
    dest.writeValue(this.isDeleted);
    // Ordinal example: MAYBE is written as 1, TRAVEL as 4, and null as -1.
    dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    dest.writeInt(this.blockedBy == null ? -1 : this.blockedBy.ordinal());
  }

  /**
   * Reads in writeToParcel's order. Subclasses call super(in) and then read their own fields, as
   * WithUser does.
   */
  protected BaseUser(Parcel in) {
    super(in);
    this.publicName = in.readString();
    this.avatarUrl = in.readString();
    // readParcelable returns null for an address that was written as null.
    this.publicAddress = in.readParcelable(PublicAddress.class.getClassLoader());
    this.isVerified = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    int tmpStatus = in.readInt();
    // -1 maps back to null, and any other value indexes values(). With the current constants, 4
    // gives TRAVEL, and a number outside 0 to 4 throws ArrayIndexOutOfBoundsException.
    this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
    int tmpBlockedBy = in.readInt();
    // BlockedBy uses the same scheme: 0 is NONE, 2 is THEM, and anything above 2 throws.
    this.blockedBy = tmpBlockedBy == -1 ? null : BlockedBy.values()[tmpBlockedBy];
  }
}
