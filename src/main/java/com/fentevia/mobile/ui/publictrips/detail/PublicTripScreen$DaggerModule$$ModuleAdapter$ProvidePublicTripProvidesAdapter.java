/*
 * Binding that supplies the PublicTrip for the detail scope by calling the module's
 * providePublicTrip on each get, so it returns whatever trip the module's screen holds at that
 * moment.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.api.cs.model.PublicTrip;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PublicTripScreen$DaggerModule$$ModuleAdapter$ProvidePublicTripProvidesAdapter extends ProvidesBinding<PublicTrip> implements Provider<PublicTrip> {
  private final PublicTripScreen$DaggerModule module;

  public PublicTripScreen$DaggerModule$$ModuleAdapter$ProvidePublicTripProvidesAdapter(PublicTripScreen$DaggerModule module) {
    // The first string is the key under which this binding is found; the last two name the module
    // and its method.
    super("com.fentevia.api.cs.model.PublicTrip", false, "com.fentevia.mobile.ui.publictrips.detail.PublicTripScreen.DaggerModule", "providePublicTrip");
    this.module = module;
    setLibrary(false);
  }

  @Override public PublicTrip get() {
    return module.providePublicTrip();
  }
}
