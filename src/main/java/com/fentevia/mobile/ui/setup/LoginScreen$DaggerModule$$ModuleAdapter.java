/*
 * Registers the LoginScreen module with the injection framework. The adapter declares the
 * LoginView members key that this module can inject. In getBindings it contributes one binding
 * under the LoginScreen$Data key, and that binding's get() asks the module instance for its Data.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class LoginScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<LoginScreen.DaggerModule> {
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.setup.LoginView", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public LoginScreen$DaggerModule$$ModuleAdapter() {
    super(LoginScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, LoginScreen.DaggerModule module) {

    // This key string must match the one the presenter's adapter requests for its data dependency,
    // or that lookup will not resolve.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.setup.LoginScreen$Data", new ProvideDataProvidesAdapter(module));
  }

  /*
   * Binding that provides the screen's {@link LoginScreen.Data}.
   */
  private static final class ProvideDataProvidesAdapter extends ProvidesBinding<LoginScreen.Data> {
    private final LoginScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(LoginScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.setup.LoginScreen$Data", true, "com.fentevia.mobile.ui.setup.LoginScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LoginScreen.Data get() {
      // Delegates on every call, so the value is whatever the module's provideData returns at that
      // moment.
      return module.provideData();
    }
  }
}
