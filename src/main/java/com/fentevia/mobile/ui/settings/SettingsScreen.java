/*
 * Defines the top-level settings screen as a parcelable persistent screen tied to the
 * screen_settings layout. Unlike the notification screen it declares no presenter, and its module
 * only lets SettingsView receive members injection.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_settings)
public class SettingsScreen extends PersistentScreen implements Blueprint {
    /**
     * Restores the screen through the parcel constructor, which leaves all reading to
     * PersistentScreen.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new SettingsScreen(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new SettingsScreen[size];
        }
    };

    public SettingsScreen() {
    }

    public SettingsScreen(Parcel parcel) {
        super(parcel);
    }

    @Module(
            injects = SettingsView.class
    )
    public static class DaggerModule {
    }

    @Override
    public String getMortarScopeName() {
        // The class name serves as the scope name, so each instance of this screen maps to the
        // same scope name.
        return getClass().getName();
    }

    @Override
    public Object getDaggerModule() {
        return new DaggerModule();
    }
}
