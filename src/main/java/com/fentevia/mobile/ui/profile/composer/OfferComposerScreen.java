/*
 * Declares the offer composer screen. The annotations pick its layout, ask for the soft keyboard
 * to open and put a done/cancel custom view in the action bar, while ComposerScreen's constructor
 * reads the saved state from a parcel.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.annotation.ActionBarOptions;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;

import flow.Layout;

@Layout(R.layout.screen_composer)
@KeyboardOptions(showKeyboard = true)
@ActionBarOptions(customView = R.layout.actionbar_custom_view_done_cancel)
public class OfferComposerScreen extends ComposerScreen {

    /**
     * Android finds this creator through the public static field named CREATOR when it unparcels
     * the screen.
     */
    public static final Parcelable.Creator<OfferComposerScreen> CREATOR = new OfferComposerScreen$1();

    OfferComposerScreen(Parcel in) {
        super(in);
    }
}
