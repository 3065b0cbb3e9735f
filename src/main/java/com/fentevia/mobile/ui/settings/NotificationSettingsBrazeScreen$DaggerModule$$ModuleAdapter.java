/*
 * Describes NotificationSettingsBrazeScreen.DaggerModule to the injection runtime. It lists the
 * two members keys the module may inject, declares no static injections or included modules, and
 * newModule creates the module instances.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class NotificationSettingsBrazeScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<NotificationSettingsBrazeScreen.DaggerModule> {
  /**
   * Views under these keys can be members-injected through this module's graph.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.NotificationSettingsBrazeView", "members/com.fentevia.mobile.ui.CsWebView", };

  public static final Class<?>[] STATIC_INJECTIONS = { };

  public static final Class<?>[] INCLUDES = { };

  public NotificationSettingsBrazeScreen$DaggerModule$$ModuleAdapter() {
    super(NotificationSettingsBrazeScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public final NotificationSettingsBrazeScreen.DaggerModule newModule() {
    return new NotificationSettingsBrazeScreen.DaggerModule();
  }
}
