/*
 * Describes to the injection framework a module whose only entry point is members injection of
 * MeetWhenView, with no includes or static injections, and supplies fresh instances of that module
 * class.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class MeetWhenScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<MeetWhenScreen$DaggerModule> {
    private static final String[] INJECTS;
    private static final Class<?>[] INCLUDES;
    private static final Class<?>[] STATIC_INJECTIONS;
    
    static {
        // Keys prefixed with members/ name field injection into an existing object rather than
        // construction of one.
        INJECTS = new String[] { "members/com.fentevia.mobile.ui.onboarding.MeetWhenView" };
        STATIC_INJECTIONS = new Class[0];
        INCLUDES = new Class[0];
    }
    
    public MeetWhenScreen$DaggerModule$$ModuleAdapter() {
        super(MeetWhenScreen$DaggerModule.class, MeetWhenScreen$DaggerModule$$ModuleAdapter.INJECTS, MeetWhenScreen$DaggerModule$$ModuleAdapter.STATIC_INJECTIONS, false, MeetWhenScreen$DaggerModule$$ModuleAdapter.INCLUDES, true, false);
    }
    
    @Override
    public final MeetWhenScreen$DaggerModule newModule() {
        return new MeetWhenScreen$DaggerModule();
    }
}
