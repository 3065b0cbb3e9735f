/*
 * ProfileScreen subtype tied to the screen_profile layout that adds no state of its own; both
 * constructors only delegate to ProfileScreen.
 */
package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.flow.Layout;

@Layout(com.fentevia.mobile.R.layout.screen_profile)
public class MyProfileScreen extends ProfileScreen {
  /**
   * Declared as a Creator of ProfileScreen but always builds a MyProfileScreen, restoring it
   * through the Parcel constructor.
   */
  public static final Parcelable.Creator<ProfileScreen> CREATOR = new Parcelable.Creator<ProfileScreen>() {
    public MyProfileScreen createFromParcel(Parcel source) {
      return new MyProfileScreen(source);
    }

    public MyProfileScreen[] newArray(int size) {
      return new MyProfileScreen[size];
    }
  };

  public MyProfileScreen(String userId, String userName) {
    super(userId, userName);
  }

  public MyProfileScreen(Parcel source) {
    super(source);
  }
}
