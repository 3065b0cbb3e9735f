/*
 * Screen key that inflates screen_get_plus. It gives Mortar a scope name and a module that can
 * inject GetPlusView and CsWebView. CREATOR rebuilds the screen from a Parcel through the
 * PersistentScreen parcel constructor, and newArray supplies typed arrays.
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

@Layout(R.layout.screen_get_plus)
public class GetPlusScreen extends PersistentScreen implements Blueprint {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new GetPlusScreen(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new GetPlusScreen[size];
    }
  };

  @Override
  public String getMortarScopeName() {
    // The scope name is the class name, so every instance of this screen maps to the same scope
    // name.
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Module(injects = {GetPlusView.class, CsWebView.class})
  public static class DaggerModule {
  }

  public GetPlusScreen() {
  }

  public GetPlusScreen(Parcel parcel) {
    super(parcel);
  }
}
