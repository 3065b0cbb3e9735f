/*
 * Registers the settings screen's module with the injection graph. SettingsView is its only
 * members-injection target, with no static injections or included modules, and newModule returns a
 * fresh SettingsScreen.DaggerModule.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class SettingsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<SettingsScreen.DaggerModule> {
    public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.SettingsView" };
    public static final Class<?>[] STATIC_INJECTIONS = {};
    public static final Class<?>[] INCLUDES = {};

    public SettingsScreen$DaggerModule$$ModuleAdapter() {
        super(SettingsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public SettingsScreen.DaggerModule newModule() {
        return new SettingsScreen.DaggerModule();
    }
}
