/*
 * Registers GetPlusScreen's module with the injection framework. It names GetPlusView and
 * CsWebView as types whose members it can inject, with no static injections and no included
 * modules, and newModule builds a fresh, empty module instance.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class GetPlusScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<GetPlusScreen.DaggerModule> {
  public static final String[] injectableTypes = { "members/com.fentevia.mobile.ui.settings.GetPlusView", "members/com.fentevia.mobile.ui.CsWebView", };

  public static final Class<?>[] staticInjections = new Class<?>[] { };

  public static final Class<?>[] includes = new Class<?>[] { };

  public GetPlusScreen$DaggerModule$$ModuleAdapter() {
    super(GetPlusScreen.DaggerModule.class, injectableTypes, staticInjections, false, includes, true, false);
  }

  @Override
  public GetPlusScreen.DaggerModule newModule() {
    return new GetPlusScreen.DaggerModule();
  }
}
