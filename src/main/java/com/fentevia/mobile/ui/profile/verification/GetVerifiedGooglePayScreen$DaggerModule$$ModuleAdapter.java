/*
 * Describes the module behind the screen that builds GetVerifiedGooglePayPresenter.Args: the view
 * it injects, its inclusion of GooglePayModule, and the one binding it adds. getBindings registers
 * ProvideArgsProvidesAdapter under the Args class name. Each get on that adapter calls the
 * module's provideArgs.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class GetVerifiedGooglePayScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<GetVerifiedGooglePayScreen.DaggerModule> {
  /**
   * Keys use the members/ prefix followed by the class name; the view named here is the one whose
   * fields this module can fill.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayView", };

  public static final Class<?>[] STATIC_INJECTIONS = { 
     };

  public static final Class<?>[] INCLUDES = { 
GooglePayModule.class };

  public GetVerifiedGooglePayScreen$DaggerModule$$ModuleAdapter() {
    super(GetVerifiedGooglePayScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, GetVerifiedGooglePayScreen.DaggerModule module) {
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter$Args", new ProvideArgsProvidesAdapter(module));
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<GetVerifiedGooglePayPresenter.Args> {
    public final GetVerifiedGooglePayScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(GetVerifiedGooglePayScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter$Args", false, "com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public GetVerifiedGooglePayPresenter.Args get() {
      // Nothing is kept here, so each call builds a new Args through the module.
      return this.module.provideArgs();
    }
  }
}
