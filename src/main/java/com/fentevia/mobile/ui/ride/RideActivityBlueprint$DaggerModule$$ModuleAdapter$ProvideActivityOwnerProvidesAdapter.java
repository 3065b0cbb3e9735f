/*
 * Supplies the ActivityOwner for the ride module's object graph by calling the module's static
 * provider. It has no dependencies, so it needs no attach or getDependencies step.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.ActivityOwner;

public final class RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter extends ProvidesBinding<ActivityOwner>
    {
  private final RideActivityBlueprint$DaggerModule module;

  public RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter(RideActivityBlueprint$DaggerModule module) {
    // The true flag matches @Singleton on provideActivityOwner. The key string repeats the one the
    // module adapter registers this binding under.
    super("com.fentevia.mobile.ui.ActivityOwner", true, "com.fentevia.mobile.ui.ride.RideActivityBlueprint.DaggerModule", "provideActivityOwner");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ActivityOwner get() {
    return RideActivityBlueprint$DaggerModule.provideActivityOwner();
  }
}
