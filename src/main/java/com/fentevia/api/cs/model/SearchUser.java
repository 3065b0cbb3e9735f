/*
 * A search-result user that adds a status, positive and negative reference counts and languages to
 * the base user, and can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor each handle the superclass fields first and then these four fields in the same
 * order; CREATOR rebuilds instances through that constructor.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchUser extends BaseUser {

  private User.Status status;
  private Integer positiveReferenceCount;
  private Integer negativeReferenceCount;
  private Languages languages;

  public SearchUser() {
  }

  public User.Status getStatus() {
    return status;
  }

  public void setStatus(User.Status status) {
    this.status = status;
  }

  public int getPositiveReferenceCount() {
    if (positiveReferenceCount == null) return 0;
    return positiveReferenceCount;
  }

  public void setPositiveReferenceCount(Integer positiveReferenceCount) {
    this.positiveReferenceCount = positiveReferenceCount;
  }

  public int getNegativeReferenceCount() {
    if (negativeReferenceCount == null) return 0;
    return negativeReferenceCount;
  }

  public void setNegativeReferenceCount(Integer negativeReferenceCount) {
    this.negativeReferenceCount = negativeReferenceCount;
  }

  public Languages getLanguages() {
    return languages;
  }

  public void setLanguages(Languages languages) {
    this.languages = languages;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Status is written as its enum ordinal, with -1 for null, so inserting or reordering
    // User.Status constants changes what earlier parcels decode to: ordinal 2 always reads back as
    // values()[2].
    dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    // writeValue records a type tag, so a null count is read back as null rather than 0.
    dest.writeValue(this.positiveReferenceCount);
    dest.writeValue(this.negativeReferenceCount);
    dest.writeParcelable(this.languages, 0);
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them, after the superclass has read its
   * own; any mismatch misaligns every later read.
   */
  SearchUser(Parcel in) {
    super(in);
    int tmpStatus = in.readInt();
    this.status = tmpStatus == -1 ? null : User.Status.values()[tmpStatus];
    this.positiveReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.negativeReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.languages = in.readParcelable(SearchUser.class.getClassLoader());
  }

  public static final Parcelable.Creator<SearchUser> CREATOR = new Parcelable.Creator<SearchUser>() {
    public SearchUser createFromParcel(Parcel source) {
      return new SearchUser(source);
    }

    public SearchUser[] newArray(int size) {
      return new SearchUser[size];
    }
  };

  /**
   * Equal only to an instance of exactly this class with equal base fields and equal boxed fields,
   * so a null count and a count of 0 differ even though both getters return 0.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    SearchUser that = (SearchUser) o;

    return !(languages != null ? !languages.equals(that.languages) : that.languages != null)
        && !(negativeReferenceCount != null ? !negativeReferenceCount.equals(
        that.negativeReferenceCount) : that.negativeReferenceCount != null)
        && !(positiveReferenceCount != null ? !positiveReferenceCount.equals(
        that.positiveReferenceCount) : that.positiveReferenceCount != null)
        && status == that.status;
  }

  /**
   * Hashes the same fields that equals compares, using 0 for each null field, so equal objects
   * hash alike.
   */
  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (positiveReferenceCount != null ? positiveReferenceCount.hashCode() : 0);
    result = 31 * result + (negativeReferenceCount != null ? negativeReferenceCount.hashCode() : 0);
    result = 31 * result + (languages != null ? languages.hashCode() : 0);
    return result;
  }
}
