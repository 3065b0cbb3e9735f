/*
 * Module adapter for EditHangoutScreen$DaggerModule that lists EditHangoutView as its only
 * members-injection key and declares no static injections or included modules. Its getBindings
 * contributes exactly one binding, which supplies the hangout id from the module instance it is
 * given.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * Registers the bindings provided by EditHangoutScreen$DaggerModule.
 */
public final class EditHangoutScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EditHangoutScreen$DaggerModule> {
  private static final String[] INJECTS = new String[] {
      "members/com.fentevia.mobile.ui.hangout.EditHangoutView",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public EditHangoutScreen$DaggerModule$$ModuleAdapter() {
    super(EditHangoutScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, EditHangoutScreen$DaggerModule module) {
    // A new provides adapter is made on each call and wraps the module passed in, so the id always
    // comes from that module's screen.
    map.contributeProvidesBinding("@com.fentevia.mobile.ui.hangout.HangoutId()/java.lang.String", new EditHangoutScreen$DaggerModule$$ModuleAdapter$ProvideHangoutIdProvidesAdapter(module));
  }
}
