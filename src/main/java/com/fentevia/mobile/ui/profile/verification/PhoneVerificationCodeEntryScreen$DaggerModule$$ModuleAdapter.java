/*
 * Describes PhoneVerificationCodeEntryScreen$DaggerModule to the app's injection framework. It
 * names the members-injection key of PhoneVerificationCodeEntryView as its single injection entry
 * and lists no static injections and no included modules. newModule creates a fresh module
 * instance on every call.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class PhoneVerificationCodeEntryScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter {
    private static final String[] INJECTS;
    private static final Class<?>[] STATIC_INJECTIONS;
    private static final Class<?>[] INCLUDES = new Class[0];

    @Override // com.fentevia.mobile.dagger.internal.ModuleAdapter
    public final Object newModule() {
        return new PhoneVerificationCodeEntryScreen$DaggerModule();
    }

    static {
        // Builds a one-element array. The key uses the same "members/" name that
        // PhoneVerificationCodeEntryView$$InjectAdapter registers under.
        String[] stringArray;
        int i = 1;
        stringArray = new String[i];
        stringArray[i - 1] = "members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationCodeEntryView";
        INJECTS = stringArray;
        STATIC_INJECTIONS = new Class[0];
    }

    public PhoneVerificationCodeEntryScreen$DaggerModule$$ModuleAdapter() {
        super(PhoneVerificationCodeEntryScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }
}
