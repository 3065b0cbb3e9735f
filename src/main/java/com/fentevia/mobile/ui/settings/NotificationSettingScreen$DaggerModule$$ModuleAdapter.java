/*
 * Registers the notification settings screen's module with the injection graph.
 * NotificationSettingView is the only type this module may inject members into. The module
 * declares no static injections or included modules, and newModule creates a fresh instance
 * whenever one is asked for.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class NotificationSettingScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<NotificationSettingScreen.DaggerModule> {
    /**
     * The "members/" prefix marks this as injection into an existing view's fields, not
     * construction of a view.
     */
    public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.NotificationSettingView" };
    public static final Class<?>[] STATIC_INJECTIONS = {};
    public static final Class<?>[] INCLUDES = {};

    public NotificationSettingScreen$DaggerModule$$ModuleAdapter() {
        super(NotificationSettingScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public NotificationSettingScreen.DaggerModule newModule() {
        return new NotificationSettingScreen.DaggerModule();
    }
}
