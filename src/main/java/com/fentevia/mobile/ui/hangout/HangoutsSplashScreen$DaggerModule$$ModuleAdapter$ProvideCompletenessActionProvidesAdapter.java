/*
 * Wraps the module's provideCompletenessAction method as the binding for the
 * CompletenessAction-qualified String, and get delegates to that method on each call.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class HangoutsSplashScreen$DaggerModule$$ModuleAdapter$ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
  private final HangoutsSplashScreen$DaggerModule module;

  public HangoutsSplashScreen$DaggerModule$$ModuleAdapter$ProvideCompletenessActionProvidesAdapter(
      HangoutsSplashScreen$DaggerModule module) {
    // The key string must equal the one the module adapter uses when it contributes this binding.
    super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.hangout.HangoutsSplashScreen.DaggerModule", "provideCompletenessAction");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public String get() {
    return module.provideCompletenessAction();
  }
}
