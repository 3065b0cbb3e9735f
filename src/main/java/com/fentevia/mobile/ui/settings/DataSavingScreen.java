/*
 * Declares the persistent data-saving settings screen with its layout, a scope named after the
 * class, and an empty injection module. The screen holds no fields of its own, so writeToParcel is
 * inherited and the Parcel constructor only hands the parcel to the superclass.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_data_saving) public class DataSavingScreen extends PersistentScreen
        implements Blueprint {

    @Override public final String getMortarScopeName() {
        return getClass().getName();
    }

    @Override public final Object getDaggerModule() {
        // A fresh module is created on each call; it has no state, so any instance serves equally.
        return new DaggerModule();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override public Object createFromParcel(Parcel source) {
            return new DataSavingScreen(source);
        }

        @Override public Object[] newArray(int size) {
            return new DataSavingScreen[size];
        }
    };

    public DataSavingScreen() {
    }

    public DataSavingScreen(Parcel in) {
        super(in);
    }

    @com.fentevia.mobile.dagger.Module
    public static class DaggerModule {}
}
