/*
 * Module adapter for MembershipSettingsScreen.DaggerModule. It lists the MembershipSettingsView
 * and CsWebView members keys as injectable and declares no static injections or includes.
 * newModule returns a new module on each call, and that module has no provider methods.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class MembershipSettingsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<MembershipSettingsScreen.DaggerModule> {
  public static final String[] injectableTypes = { "members/com.fentevia.mobile.ui.settings.MembershipSettingsView", "members/com.fentevia.mobile.ui.CsWebView", };

  public static final Class<?>[] staticInjections = new Class<?>[] { };

  public static final Class<?>[] includes = new Class<?>[] { };

  public MembershipSettingsScreen$DaggerModule$$ModuleAdapter() {
    super(MembershipSettingsScreen.DaggerModule.class, injectableTypes, staticInjections, false, includes, true, false);
  }

  @Override
  public MembershipSettingsScreen.DaggerModule newModule() {
    return new MembershipSettingsScreen.DaggerModule();
  }
}
