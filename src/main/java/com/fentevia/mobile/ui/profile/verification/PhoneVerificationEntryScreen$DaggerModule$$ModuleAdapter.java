/*
 * Describes PhoneVerificationEntryScreen$DaggerModule to the injection framework. Its one entry
 * point is members injection of PhoneVerificationEntryView, and its static-injection and include
 * lists are empty.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class PhoneVerificationEntryScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter {
    private static final String[] injectableTypes = {"members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationEntryView"};
    private static final Class<?>[] staticInjections = new Class[0];
    private static final Class<?>[] includes = new Class[0];

    public PhoneVerificationEntryScreen$DaggerModule$$ModuleAdapter() {
        super(PhoneVerificationEntryScreen$DaggerModule.class, injectableTypes, staticInjections, false, includes, true, false);
    }

    @Override // com.fentevia.mobile.dagger.internal.ModuleAdapter
    public final Object newModule() {
        // Returns a new module each time; the module has no state.
        return new PhoneVerificationEntryScreen$DaggerModule();
    }
}
