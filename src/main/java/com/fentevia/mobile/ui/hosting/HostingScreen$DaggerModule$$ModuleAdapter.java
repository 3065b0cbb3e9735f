/*
 * Describes HostingScreen.DaggerModule to the injection framework. It lists the four view classes
 * whose members the module may inject, with no static injections and no included modules.
 * newModule creates the module instance.
 */
package com.fentevia.mobile.ui.hosting;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class HostingScreen$DaggerModule$$ModuleAdapter
        extends ModuleAdapter<HostingScreen.DaggerModule> {
    /**
     * Entries use the same "members/" plus class-name key that the view inject adapters register
     * under.
     */
    public static final String[] INJECTS = new String[]{
            "members/com.fentevia.mobile.ui.hosting.HostingView",
            "members/com.fentevia.mobile.ui.CsBottomNavigationView",
            "members/com.fentevia.mobile.ui.hosting.GuestLoadingContentView",
            "members/com.fentevia.mobile.ui.hosting.HostingVisitsView",
    };
    public static final Class<?>[] STATIC_INJECTIONS = new Class<?>[]{
    };
    public static final Class<?>[] INCLUDES = new Class<?>[]{
    };

    public HostingScreen$DaggerModule$$ModuleAdapter() {
        super(HostingScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override
    public final HostingScreen.DaggerModule newModule() {
        return new HostingScreen.DaggerModule();
    }
}
