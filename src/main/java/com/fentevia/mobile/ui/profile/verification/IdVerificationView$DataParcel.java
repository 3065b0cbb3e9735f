/*
 * Immutable parcelable holder for the capture variant, saved with the view's state. of creates the
 * AutoValue_ implementation, and getVariant returns null when no variant had been chosen before
 * saving.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

@AutoValue abstract class IdVerificationView$DataParcel implements Parcelable {
  static IdVerificationView$DataParcel of(IdVerificationView$IxsaFenVariant ixsaFenVariant) {
    return new AutoValue_IdVerificationView_DataParcel(ixsaFenVariant);
  }

  abstract @Nullable IdVerificationView$IxsaFenVariant getVariant();
}
