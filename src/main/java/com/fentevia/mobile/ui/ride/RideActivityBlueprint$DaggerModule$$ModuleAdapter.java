/*
 * Describes the ride module to the injector: which members-injection keys it serves, and how each
 * of its four provider methods becomes a binding. getBindings adds one adapter per provider under
 * its type key. newModule supplies the module instance those adapters receive.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class RideActivityBlueprint$DaggerModule$$ModuleAdapter extends ModuleAdapter<RideActivityBlueprint$DaggerModule> {
  /**
   * Keys with the members/ prefix name the classes whose fields this module injects: RideActivity
   * and RideView.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.ride.RideActivity", "members/com.fentevia.mobile.ui.ride.RideView", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {  };

  public RideActivityBlueprint$DaggerModule$$ModuleAdapter() {
    // INCLUDES and STATIC_INJECTIONS are empty, so this module pulls in no other modules and
    // injects no static fields.
    super(RideActivityBlueprint$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, RideActivityBlueprint$DaggerModule module) {
    // Each key here repeats the type key its adapter passes to its own super constructor, so the
    // two must be changed together.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.ActivityOwner", new RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.KeyboardOwner", new RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideKeyboardOwnerProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.flow.FlowPath", new RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideAppFlowProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", new RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityPresenterProvidesAdapter(module));
  }

  @Override
  public RideActivityBlueprint$DaggerModule newModule() {
    return new RideActivityBlueprint$DaggerModule();
  }
}
