/*
 * Screen key for the ID step. It inflates screen_id_verification, names its scope after the class,
 * and supplies the module that provides the Ixsafen client, config and token; parceling goes
 * through IdVerificationScreenCreator.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_id_verification)
public class IdVerificationScreen extends PersistentScreen implements Blueprint {

  public static final Parcelable.Creator CREATOR = new IdVerificationScreenCreator();

  public IdVerificationScreen() {
  }

  IdVerificationScreen(Parcel parcel) {
    super(parcel);
  }

  @Override public final String getMortarScopeName() {
    // Gives the same name to every instance of a given class.
    return getClass().getName();
  }

  @Override public final Object getDaggerModule() {
    return new IdVerificationScreen$DaggerModule();
  }

  @Override public int describeContents() {
    return 0;
  }
}
