/*
 * Describes PhoneVerificationCompletedScreen$DaggerModule to the injection framework. Its single
 * listed entry point is members injection of PhoneVerificationCompletedView, and its
 * static-injection and include lists are empty.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class PhoneVerificationCompletedScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter {
    private static final String[] injectableTypes = {"members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationCompletedView"};
    private static final Class<?>[] staticInjections = new Class[0];
    private static final Class<?>[] includes = new Class[0];

    public PhoneVerificationCompletedScreen$DaggerModule$$ModuleAdapter() {
        super(PhoneVerificationCompletedScreen$DaggerModule.class, injectableTypes, staticInjections, false, includes, true, false);
    }

    @Override // com.fentevia.mobile.dagger.internal.ModuleAdapter
    public final Object newModule() {
        // Returns a new module on every call; the module has no state, so any instance serves as
        // well as another.
        return new PhoneVerificationCompletedScreen$DaggerModule();
    }
}
