/*
 * Describes HelpScreen.DaggerModule to the internal injection framework: HelpView is its only
 * injection target, and it lists no included modules or static injections. newModule returns a
 * fresh instance on each call.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class HelpScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<HelpScreen.DaggerModule> {
    public static final Class<?>[] INCLUDES = new Class[0];
    public static final String[] INJECTS = new String[]{"members/com.fentevia.mobile.ui.settings.HelpView"};
    public static final Class<?>[] STATIC_INJECTIONS = new Class[0];

    public HelpScreen$DaggerModule$$ModuleAdapter() {
        super(HelpScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override
    public final HelpScreen.DaggerModule newModule() {
        return new HelpScreen.DaggerModule();
    }
}
