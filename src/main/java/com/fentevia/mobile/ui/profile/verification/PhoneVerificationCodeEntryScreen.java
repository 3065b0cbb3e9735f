/*
 * Navigation screen for entering the SMS code. It names its layout, can be saved to and restored
 * from a Parcel through CREATOR, and supplies the scope name and injection module used when it is
 * shown.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_phone_verification_code_entry)
public class PhoneVerificationCodeEntryScreen extends PersistentScreen implements Blueprint {

    public static final Parcelable.Creator CREATOR = new PhoneVerificationCodeEntryScreen$1();

    public PhoneVerificationCodeEntryScreen() {
    }

    PhoneVerificationCodeEntryScreen(Parcel source) {
        super(source);
    }

    /**
     * The scope name is the class name, so every instance of this screen maps to the same scope
     * name.
     */
    @Override
    public final String getMortarScopeName() {
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        return new PhoneVerificationCodeEntryScreen$DaggerModule();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
