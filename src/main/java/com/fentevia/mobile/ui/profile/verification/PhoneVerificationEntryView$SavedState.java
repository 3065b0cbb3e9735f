/*
 * Carries the view's parent state and the chosen country through a Parcel so the selection
 * survives a save and restore. writeToParcel writes the base state, the nested parent state and
 * then the country, and the Parcel constructor reads them back in that same order.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

public class PhoneVerificationEntryView$SavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<PhoneVerificationEntryView$SavedState> CREATOR =
      ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<PhoneVerificationEntryView$SavedState>() {
        @Override public PhoneVerificationEntryView$SavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new PhoneVerificationEntryView$SavedState(in, loader);
        }

        @Override public PhoneVerificationEntryView$SavedState[] newArray(int size) {
          return new PhoneVerificationEntryView$SavedState[size];
        }
      });
  final Parcelable superState;

  CountryPhoneCode countryPhoneCode;

  /**
   * Constructor called from {@link PhoneVerificationEntryView#onSaveInstanceState()}
   */
  PhoneVerificationEntryView$SavedState(Parcelable superState) {
    // EMPTY_STATE is used as the base while the real parent state is kept in its own field and
    // written after the base.
    super(EMPTY_STATE);
    this.superState = superState;
  }

  /**
   * Constructor called from {@link #CREATOR}
   */
  public PhoneVerificationEntryView$SavedState(Parcel in, ClassLoader loader) {
    super(in);
    // The nested parent state is read with CoordinatorLayout's loader, while the country uses the
    // loader passed in by CREATOR.
    this.superState = in.readParcelable(CoordinatorLayout.class.getClassLoader());
    countryPhoneCode = in.readParcelable(loader);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(superState, flags);
    // countryPhoneCode is null when no country was chosen; writeParcelable accepts null and
    // readParcelable returns null for it.
    dest.writeParcelable(countryPhoneCode, flags);
  }
}
