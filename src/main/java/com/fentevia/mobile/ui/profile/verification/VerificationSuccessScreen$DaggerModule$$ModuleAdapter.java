/*
 * Registers the module of VerificationSuccessScreen: it injects VerificationSuccessView, includes
 * no other modules and adds one binding, for Presenter.Args. getBindings wraps the given module in
 * ProvideArgsProvidesAdapter, and that adapter's get delegates to the module's provideArgs.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class VerificationSuccessScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<VerificationSuccessScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.verification.VerificationSuccessView", };

  public static final Class<?>[] STATIC_INJECTIONS = { 
     };

  public static final Class<?>[] INCLUDES = { 
     };

  public VerificationSuccessScreen$DaggerModule$$ModuleAdapter() {
    super(VerificationSuccessScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, VerificationSuccessScreen.DaggerModule module) {
    // The key separates nested class names with $, the binary-name form, so it matches the Args
    // class inside Presenter.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.verification.VerificationSuccessScreen$Presenter$Args", new ProvideArgsProvidesAdapter(module));
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<VerificationSuccessScreen.Presenter.Args> {
    public final VerificationSuccessScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(VerificationSuccessScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.verification.VerificationSuccessScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.verification.VerificationSuccessScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public VerificationSuccessScreen.Presenter.Args get() {
      // Nothing is cached here; each call returns a fresh Args holding the screen's info.
      return this.module.provideArgs();
    }
  }
}
