/*
 * Navigation key for the screen where the user enters a phone number to verify. It has no fields
 * of its own; it is restored through CREATOR and the Parcel constructor, and every instance shares
 * one scope named after the class.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_phone_verification_entry)
public class PhoneVerificationEntryScreen extends PersistentScreen implements
    Blueprint {

  public static final Parcelable.Creator CREATOR = new PhoneVerificationEntryScreen$1();

  public PhoneVerificationEntryScreen() {
  }

  PhoneVerificationEntryScreen(Parcel source) {
    super(source);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public final String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public final Object getDaggerModule() {
    // A new module is returned on each call; the module is empty.
    return new PhoneVerificationEntryScreen$DaggerModule();
  }
}
