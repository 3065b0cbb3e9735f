/*
 * Describes DaggerModule to the injection framework, with SignupLocationView members injection as
 * its single entry point and no injects or static injections, and contributes one binding that
 * serves Data from the given module.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.ui.setup.SignupLocationScreen.DaggerModule;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class SignupLocationScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<DaggerModule> {
  private static final String[] entryPoints = { "members/com.fentevia.mobile.ui.setup.SignupLocationView" };
  private static final Class<?>[] injects = {  };
  private static final Class<?>[] staticInjections = {  };

  public SignupLocationScreen$DaggerModule$$ModuleAdapter() {
    super(DaggerModule.class, entryPoints, injects, false, staticInjections, true, false);
  }

  @Override public final void getBindings(BindingsGroup group, DaggerModule module) {
    // The key string must match the one the Presenter adapter requests for Data, or that request
    // will not resolve.
    group.contributeProvidesBinding("com.fentevia.mobile.ui.setup.SignupLocationScreen$Data", new SignupLocationScreen$DaggerModule$$ModuleAdapter$ProvidesDataProvidesAdapter(module));
  }
}
