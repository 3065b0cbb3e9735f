/*
 * Supplies the KeyboardOwner for the ride module's object graph through the module's static
 * provider. It has no dependencies to attach.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.KeyboardOwner;

public final class RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideKeyboardOwnerProvidesAdapter extends ProvidesBinding<KeyboardOwner>
    {
  private final RideActivityBlueprint$DaggerModule module;

  public RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideKeyboardOwnerProvidesAdapter(RideActivityBlueprint$DaggerModule module) {
    // The true flag mirrors @Singleton on provideKeyboardOwner, and the key repeats the one used
    // in the module adapter.
    super("com.fentevia.mobile.ui.KeyboardOwner", true, "com.fentevia.mobile.ui.ride.RideActivityBlueprint.DaggerModule", "provideKeyboardOwner");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public KeyboardOwner get() {
    return RideActivityBlueprint$DaggerModule.provideKeyboardOwner();
  }
}
