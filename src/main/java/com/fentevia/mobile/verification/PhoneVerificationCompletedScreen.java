/*
 * Defines the completed screen as a PersistentScreen bound to its annotated layout. It offers an
 * empty DaggerModule from d() and a Parcelable CREATOR that rebuilds it through the parcel
 * constructor. Unlike the code-entry screen, it has no nested presenter.
 */
package com.fentevia.mobile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_phone_verification_completed)
public class PhoneVerificationCompletedScreen extends PersistentScreen implements Blueprint {
  /**
   * Returns the runtime class name, so a subclass reports its own name.
   */
  @Override public String b() {
    return getClass().getName();
  }

  @Override public Object d() {
    return new DaggerModule();
  }

  @com.fentevia.mobile.dagger.Module
  public static class DaggerModule {
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<PhoneVerificationCompletedScreen> CREATOR =
      new Parcelable.Creator<PhoneVerificationCompletedScreen>() {
        public PhoneVerificationCompletedScreen createFromParcel(Parcel source) {
          return new PhoneVerificationCompletedScreen(source);
        }

        public PhoneVerificationCompletedScreen[] newArray(int size) {
          return new PhoneVerificationCompletedScreen[size];
        }
      };

  public PhoneVerificationCompletedScreen(Parcel in) {
    // Restoring state is left entirely to PersistentScreen.
    super(in);
  }

  public PhoneVerificationCompletedScreen() {
  }
}
