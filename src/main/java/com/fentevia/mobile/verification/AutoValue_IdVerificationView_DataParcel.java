/*
 * Parcelable form of the ID verification data, holding one nullable enum variant. writeToParcel
 * and CREATOR.createFromParcel must agree on the layout: an int flag, optionally followed by the
 * enum's name.
 */
package com.fentevia.mobile.verification;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IdVerificationView_DataParcel extends $AutoValue_IdVerificationView_DataParcel {
  public static final Parcelable.Creator<AutoValue_IdVerificationView_DataParcel> CREATOR
      = new Parcelable.Creator<AutoValue_IdVerificationView_DataParcel>() {
    @Override
    public AutoValue_IdVerificationView_DataParcel createFromParcel(Parcel in) {
      return new AutoValue_IdVerificationView_DataParcel(
          in.readInt() == 0 ? Enum.valueOf(com.fentevia.mobile.verification.IdVerificationView.IxsaFenVariant.class, in.readString()) : null);
    }
    @Override
    public AutoValue_IdVerificationView_DataParcel[] newArray(int size) {
      return new AutoValue_IdVerificationView_DataParcel[size];
    }
  };

  public AutoValue_IdVerificationView_DataParcel(
      final com.fentevia.mobile.verification.IdVerificationView.IxsaFenVariant variant) {
    super(variant);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A non-null variant writes 0 followed by its name; null writes only 1, and the reader then
    // reads no string.
    if (variant == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(variant.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
