/*
 * Navigation screen tied to the screen_id_verification_completed layout and to a Mortar scope
 * named after its class. Its Dagger module is empty, so the scope adds no bindings of its own. The
 * screen holds no fields beyond what PersistentScreen parcels, so rebuilding it from a parcel just
 * hands the parcel to the superclass constructor.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_id_verification_completed)
public class IdVerificationCompletedScreen extends PersistentScreen implements Blueprint {

  @Override public String getMortarScopeName() {
    // Using the class name gives every instance the same scope name.
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new IdVerificationCompletedScreen.DaggerModule();
  }

  @com.fentevia.mobile.dagger.Module
  public static class DaggerModule {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public IdVerificationCompletedScreen() { }

  /**
   * Reads only what PersistentScreen wrote, since this class adds nothing to the parcel.
   */
  IdVerificationCompletedScreen(Parcel in) {
    super(in);
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator CREATOR =
      new Parcelable.Creator<IdVerificationCompletedScreen>() {
        @Override
        @SuppressWarnings("unchecked")
        public IdVerificationCompletedScreen createFromParcel(Parcel in) {
          return new IdVerificationCompletedScreen(in);
        }

        @Override
        public IdVerificationCompletedScreen[] newArray(int size) {
          return new IdVerificationCompletedScreen[size];
        }
      };
}
