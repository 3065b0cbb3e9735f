/*
 * Models a member's verification: an overall state, a paid flag, and address, phone and identity
 * statuses. Its enums map each constant to a lowercase JSON name for both Gson and Moshi. The
 * class extends BaseModel, so equals, hashCode and parceling first defer to the superclass and
 * then add this class's fields. After the superclass data, the Parcel constructor reads the state,
 * paid flag, address status and phone status in the same order writeToParcel writes them.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public class Verification extends BaseModel implements Parcelable {
  public static final Creator<Verification> CREATOR = new Creator<Verification>() {
    @Override
    public Verification createFromParcel(Parcel in) {
      return new Verification(in);
    }

    @Override
    public Verification[] newArray(int size) {
      return new Verification[size];
    }
  };
  private State state;
  private Boolean isPaid;
  private Status addressStatus;
  private Status phoneNumberStatus;
  private IdentityStatus identityStatus;

  public Verification() {}

  /**
   * Two objects are equal only when they share the same concrete class and equal superclass state.
   * They must also match on address status, phone status, state and paid flag, and two null paid
   * flags count as matching.
   */
  @Override public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final Verification that = (Verification) o;

    if (addressStatus != that.addressStatus) return false;
    if (isPaid != null ? !isPaid.equals(that.isPaid) : that.isPaid != null) return false;
    if (phoneNumberStatus != that.phoneNumberStatus) return false;
    return state == that.state;

  }

  /**
   * Folds state, paid flag, address status and phone status into the superclass hash with the
   * multiply-by-31 scheme, counting null as 0. As a result, objects that equals treats as equal
   * get the same hash.
   */
  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (isPaid != null ? isPaid.hashCode() : 0);
    result = 31 * result + (addressStatus != null ? addressStatus.hashCode() : 0);
    result = 31 * result + (phoneNumberStatus != null ? phoneNumberStatus.hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Superclass data must be written first because the Parcel constructor calls super(in) before
    // it reads anything here.
    super.writeToParcel(dest, flags);
    // Each enum is written as its ordinal, with -1 for null, so the order of the constants in
    // State and Status is part of the parcel format.
    dest.writeInt(this.state == null ? -1 : this.state.ordinal());
    dest.writeValue(this.isPaid);
    dest.writeInt(this.addressStatus == null ? -1 : this.addressStatus.ordinal());
    dest.writeInt(this.phoneNumberStatus == null ? -1 : this.phoneNumberStatus.ordinal());
  }

  public Verification(Parcel in) {
    super(in);
    int tmpState = in.readInt();
    this.state = tmpState == -1 ? null : State.values()[tmpState];
    this.isPaid = (Boolean) in.readValue(Boolean.class.getClassLoader());
    int tmpAddressStatus = in.readInt();
    this.addressStatus = tmpAddressStatus == -1 ? null : Status.values()[tmpAddressStatus];
    int tmpPhoneNumberStatus = in.readInt();
    this.phoneNumberStatus = tmpPhoneNumberStatus == -1 ? null : Status.values()[tmpPhoneNumberStatus];
  }

  public Status getAddressStatus() {
    return addressStatus;
  }

  public IdentityStatus getIdentityStatus() {
    return identityStatus;
  }

  public void setIdentityStatus(IdentityStatus identityStatus) {
    this.identityStatus = identityStatus;
  }

  public Boolean getIsPaid() {
    return isPaid;
  }

  public Status getPhoneNumberStatus() {
    return phoneNumberStatus;
  }

  public State getState() {
    return state;
  }

  public void setPaid(final Boolean paid) {
    isPaid = paid;
  }

  public void setPhoneNumberStatus(Status phoneNumberStatus) {
    this.phoneNumberStatus = phoneNumberStatus;
  }

  public enum Status {
    @SerializedName("no") @Json(name = "no") NO,
    @SerializedName("pending") @Json(name = "pending") PENDING,
    @SerializedName("yes") @Json(name = "yes") YES
  }

  public enum State {
    @SerializedName("none") @Json(name = "none") NONE, @SerializedName("partial") @Json(name = "partial") PARTIAL, @SerializedName("full") @Json(name = "full") FULL
  }

  public enum IdentityStatus {
    @SerializedName("no") @Json(name = "no") NO,
    @SerializedName("pending") @Json(name = "pending") PENDING,
    @SerializedName("clear") @Json(name = "clear") CLEAR,
    @SerializedName("consider") @Json(name = "consider") CONSIDER
  }
}
