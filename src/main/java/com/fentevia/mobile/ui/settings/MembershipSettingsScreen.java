/*
 * Parcelable screen that inflates screen_membership_settings and supplies Mortar with a scope name
 * and a module able to inject MembershipSettingsView and CsWebView. CREATOR restores it from a
 * Parcel by way of the PersistentScreen parcel constructor.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.CsWebView;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_membership_settings)
public class MembershipSettingsScreen extends PersistentScreen implements Blueprint {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new MembershipSettingsScreen(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new MembershipSettingsScreen[size];
    }
  };

  @Override
  public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    // A new module object is returned on each call; it holds no state, so instances are
    // interchangeable.
    return new DaggerModule();
  }

  @Module(injects = {MembershipSettingsView.class, CsWebView.class})
  public static class DaggerModule {
  }

  public MembershipSettingsScreen() {
  }

  public MembershipSettingsScreen(Parcel parcel) {
    super(parcel);
  }
}
