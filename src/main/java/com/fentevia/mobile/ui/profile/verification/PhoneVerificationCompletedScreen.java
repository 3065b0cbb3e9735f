/*
 * Navigation key for the screen shown once phone verification has succeeded. It has no fields of
 * its own; it is restored through CREATOR and the Parcel constructor, and its scope is named after
 * its class.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_phone_verification_completed)
public class PhoneVerificationCompletedScreen extends PersistentScreen implements
    Blueprint {

  public static final Parcelable.Creator CREATOR = new PhoneVerificationCompletedScreen$1();

  public PhoneVerificationCompletedScreen() {
  }

  PhoneVerificationCompletedScreen(Parcel source) {
    super(source);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public final String getMortarScopeName() {
    // Using the fully qualified class name gives every instance of this screen the same scope
    // name.
    return getClass().getName();
  }

  @Override public final Object getDaggerModule() {
    return new PhoneVerificationCompletedScreen$DaggerModule();
  }
}
