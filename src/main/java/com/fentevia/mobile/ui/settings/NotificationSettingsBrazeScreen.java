/*
 * A persistent, parcelable screen laid out with screen_notification_settings_v2. Its Mortar scope
 * is named after its runtime class, and each call to getDaggerModule returns a new, empty
 * DaggerModule.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_notification_settings_v2)
public class NotificationSettingsBrazeScreen extends PersistentScreen implements Blueprint {

  @Override public final String getMortarScopeName() {
    // Uses the runtime class, so a subclass gets its own scope name.
    return getClass().getName();
  }

  @Override public final Object getDaggerModule() {
    return new DaggerModule();
  }

  @com.fentevia.mobile.dagger.Module
  public static class DaggerModule {

  }

  public NotificationSettingsBrazeScreen() {
  }

  /**
   * Restores the screen from a parcel, letting PersistentScreen read its own state.
   */
  public NotificationSettingsBrazeScreen(Parcel parcel) {
    super(parcel);
  }

  /**
   * Rebuilds screens through the Parcel constructor when the framework unparcels them.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override public NotificationSettingsBrazeScreen createFromParcel(Parcel parcel) {
      return new NotificationSettingsBrazeScreen(parcel);
    }

    @Override public NotificationSettingsBrazeScreen[] newArray(int size) {
      return new NotificationSettingsBrazeScreen[size];
    }
  };
}
