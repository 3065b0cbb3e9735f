/*
 * Describes the hangouts splash screen: its layout, its drawer setting, a Mortar scope named after
 * the class and the Dagger module that scope uses. Instances can be rebuilt from a Parcel through
 * CREATOR.
 */
package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.EnableDrawer;
import com.fentevia.mobile.util.PersistentScreen;

import mortar.Blueprint;

@EnableDrawer
@Layout(R.layout.screen_hangouts_splash)
public class HangoutsSplashScreen extends PersistentScreen implements Blueprint {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public HangoutsSplashScreen createFromParcel(Parcel source) {
      return new HangoutsSplashScreen(source);
    }

    public HangoutsSplashScreen[] newArray(int size) {
      return new HangoutsSplashScreen[size];
    }
  };

  public HangoutsSplashScreen() {
    super();
  }

  public HangoutsSplashScreen(Parcel parcel) {
    super(parcel);
  }

  @Override
  public final String getMortarScopeName() {
    // Using the runtime class name gives every instance the same scope name.
    return getClass().getName();
  }

  @Override
  public final Object getDaggerModule() {
    return new HangoutsSplashScreen$DaggerModule();
  }
}
