/*
 * Describes HangoutsSplashScreen$DaggerModule to the injection framework. It states which
 * member-injection keys the module covers and that it has no static injections or included
 * modules. It also says how to build the module and which binding the module contributes.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides type-safe access to the
 * methods on the {@link HangoutsSplashScreen$DaggerModule} for use by the {@code ObjectGraph}.
 */
@SuppressWarnings("unchecked")
public final class HangoutsSplashScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<HangoutsSplashScreen$DaggerModule> {
  /**
   * The three members/ keys name the types whose fields this module may inject: the splash view,
   * the bottom navigation view and the completeness view.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.hangout.HangoutsSplashView", "members/com.fentevia.mobile.ui.CsBottomNavigationView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public HangoutsSplashScreen$DaggerModule$$ModuleAdapter() {
    super(HangoutsSplashScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, HangoutsSplashScreen$DaggerModule module) {
    // Registers the single provides-binding under the same CompletenessAction String key that the
    // adapter declares, so lookups for that key reach the module's method.
    bindings.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new HangoutsSplashScreen$DaggerModule$$ModuleAdapter$ProvideCompletenessActionProvidesAdapter(module));
  }

  @Override
  public HangoutsSplashScreen$DaggerModule newModule() {
    return new HangoutsSplashScreen$DaggerModule();
  }
}
