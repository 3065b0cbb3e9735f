/*
 * Parcelable blueprint for the onboarding path-pick screen, laid out with screen_path_pick and
 * backed by an empty module. Its CREATOR rebuilds instances through the private Parcel
 * constructor, which defers to PersistentScreen.
 */
package com.fentevia.mobile.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.util.PersistentScreen;

import com.fentevia.mobile.mortar.Blueprint;

@Layout(R.layout.screen_path_pick) public final class PathPickScreen extends PersistentScreen
    implements Blueprint {

  PathPickScreen() {
  }

  @Override public String getMortarScopeName() {
    // The scope name is the class name, so every PathPickScreen instance maps to the same scope
    // name.
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new PathPickScreen$DaggerModule();
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override public Object[] newArray(int size) {
      return new PathPickScreen[size];
    }

    @Override public Object createFromParcel(Parcel source) {
      return new PathPickScreen(source);
    }
  };

  private PathPickScreen(Parcel in) {
    super(in);
  }
}
