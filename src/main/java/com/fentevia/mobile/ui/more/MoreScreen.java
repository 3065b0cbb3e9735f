/*
 * Defines the persistent More screen: it uses the screen_more layout and acts as a Mortar
 * blueprint with an empty Dagger module, and its Parcel constructor defers to PersistentScreen.
 */
package com.fentevia.mobile.ui.more;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_more)
public class MoreScreen extends PersistentScreen implements Blueprint {

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new MoreScreen(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new MoreScreen[size];
    }
  };

  @NonNull
  @Override
  public String getMortarScopeName() {
    // The scope name is just the class name, so every MoreScreen instance maps to the same Mortar
    // scope.
    return getClass().getName();
  }

  @com.fentevia.mobile.dagger.Module
  public static class DaggerModule {
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  public MoreScreen() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public MoreScreen(Parcel source) {
    super(source);
  }
}
