/*
 * A screen for one hangout's chat that can be written to and rebuilt from a Parcel. It holds the
 * hangout id, derives its Mortar scope name from it, and supplies a DaggerModule that hands the id
 * and the shouldRefresh consumable to injected code. A Boolean result coming back from another
 * screen is stored in shouldRefresh, which lets the injected code see it.
 */
package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_hangout_chat)
@KeyboardOptions(adjustResize = true)
public class HangoutChatScreen
        extends PersistentScreen
        implements Blueprint, ScreenResultListener {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new HangoutChatScreen(in);
        }

        @Override
        public final Object[] newArray(int size) {
            return new HangoutChatScreen[size];
        }
    };

    /**
     * One instance per screen. The module returns this same object, so a value set in
     * onScreenResult reaches the code that had it injected.
     */
    public final Consumable shouldRefresh = new Consumable();
    public final String hangoutId;

    public HangoutChatScreen(String hangoutId) {
        this.hangoutId = hangoutId;
    }

    @Override public final void onScreenResult(Object result) {
        // Null results and results that are not Boolean are ignored and leave the current value in
        // place.
        if (result != null && result instanceof Boolean) {
            Boolean value = (Boolean)result;
            this.shouldRefresh.value = value;
        }
    }

    @Override public final String getMortarScopeName() {
        // Adding the id gives each hangout its own scope. For example, the id "abc" gives the
        // class name followed by "abc".
        return this.getClass().getName() + this.hangoutId;
    }

    @Override public final Object getDaggerModule() {
        return new HangoutChatScreen.DaggerModule();
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        // The write order, view state first and then the id, must match the Parcel constructor,
        // where super(source) runs before the id is read.
        dest.writeSparseArray(this.viewState);
        dest.writeString(this.hangoutId);
    }

    /**
     * A non-static inner class, so its provide methods return the fields of the screen that
     * created it.
     */
    @com.fentevia.mobile.dagger.Module public class DaggerModule {

        public String provideHangoutId() {
            return hangoutId;
        }

        public Consumable provideShouldRefresh() {
            return shouldRefresh;
        }
    }

    public HangoutChatScreen(Parcel source) {
        super(source);
        this.hangoutId = source.readString();
    }
}
