/*
 * Flow screen for a completed ID verification that is saved and restored through a Parcel. b()
 * reports the class name, d() supplies a new, empty Dagger module, and CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package com.fentevia.mobile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_id_verification_completed)
public class IdVerificationCompletedScreen extends PersistentScreen implements Blueprint {

  @Override public String b() {
    // Every instance returns the same string, since it depends only on the class.
    return getClass().getName();
  }

  @Override public Object d() {
    return new DaggerModule();
  }

  @Module public static class DaggerModule {
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public IdVerificationCompletedScreen createFromParcel(Parcel in) {
      return new IdVerificationCompletedScreen(in);
    }

    public IdVerificationCompletedScreen[] newArray(int size) {
      return new IdVerificationCompletedScreen[size];
    }
  };

  public IdVerificationCompletedScreen() {
  }

  public IdVerificationCompletedScreen(Parcel in) {
    // The screen adds no fields, so restoring reads only what PersistentScreen reads.
    super(in);
  }

  @Override public int describeContents() {
    return 0;
  }

}
