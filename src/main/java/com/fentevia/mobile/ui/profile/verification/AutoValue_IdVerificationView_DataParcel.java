/*
 * Value holder for one nullable variant enum, with value equality against any
 * IdVerificationView$DataParcel and a parcel encoding of a presence flag followed by the
 * constant's name. writeToParcel and createFromParcel must agree on that layout: an int 0 means a
 * name string follows, and 1 means null with nothing after it.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

final class AutoValue_IdVerificationView_DataParcel extends IdVerificationView$DataParcel {
  @Nullable final IdVerificationView$IxsaFenVariant fidoVariant;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<AutoValue_IdVerificationView_DataParcel> CREATOR =
      new Parcelable.Creator<AutoValue_IdVerificationView_DataParcel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_IdVerificationView_DataParcel createFromParcel(Parcel in) {
          // Reads the flag written by writeToParcel; on 0, valueOf maps the stored name back to
          // its constant, so renaming a constant makes older parcels throw
          // IllegalArgumentException here.
          return new AutoValue_IdVerificationView_DataParcel(in.readInt() == 0 ? IdVerificationView$IxsaFenVariant.valueOf(in.readString()) : null);
        }

        @Override
        public AutoValue_IdVerificationView_DataParcel[] newArray(int size) {
          return new AutoValue_IdVerificationView_DataParcel[size];
        }
      };

  AutoValue_IdVerificationView_DataParcel(
      @Nullable IdVerificationView$IxsaFenVariant fidoVariant) {
    this.fidoVariant = fidoVariant;
  }

  @Nullable @Override IdVerificationView$IxsaFenVariant getVariant() {
    return fidoVariant;
  }

  @Override public String toString() {
    return "DataParcel{variant=" + fidoVariant + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    // Compares against the abstract type, so any implementation with an equal variant counts as
    // equal.
    if (!(o instanceof IdVerificationView$DataParcel)) return false;
    IdVerificationView$DataParcel that = (IdVerificationView$DataParcel) o;
    return fidoVariant == null ? that.getVariant() == null : fidoVariant.equals(that.getVariant());
  }

  @Override public int hashCode() {
    // A null variant hashes as 1000003 ^ 0 = 1000003.
    return 1000003 ^ (fidoVariant == null ? 0 : fidoVariant.hashCode());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flag goes first so the reader knows whether a string follows: null writes 1 alone, and a
    // present variant writes 0 then its name.
    if (fidoVariant == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fidoVariant.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
