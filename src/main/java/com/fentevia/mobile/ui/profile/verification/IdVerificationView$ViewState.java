/*
 * Saved state for IdVerificationView that wraps the superclass state and carries an
 * IdVerificationView$DataParcel in childState. One constructor serves saving, the other restoring
 * from a Parcel through CREATOR.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.ui.util.HackyViewState;

class IdVerificationView$ViewState extends HackyViewState<IdVerificationView$DataParcel> {
  public static final Parcelable.Creator<HackyViewState> CREATOR = new IdVerificationViewStateCreator();

  IdVerificationView$ViewState(Parcelable superState) {
    super(superState);
  }

  IdVerificationView$ViewState(Parcel in) {
    super(in);
  }
}
