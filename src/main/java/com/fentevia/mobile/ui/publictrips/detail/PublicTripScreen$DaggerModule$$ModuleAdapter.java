/*
 * Describes PublicTripScreen$DaggerModule to the injector. The module may inject the members of
 * PublicTripView and has no includes or overrides. It contributes exactly one binding, for
 * PublicTrip, keyed by that class name and served by a provides adapter that wraps the given
 * module instance.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class PublicTripScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<PublicTripScreen$DaggerModule> {
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.publictrips.detail.PublicTripView", };
  private static final Class<?>[] INCLUDES = {  };
  private static final Class<?>[] OVERRIDES = {  };

  public PublicTripScreen$DaggerModule$$ModuleAdapter() {
    super(PublicTripScreen$DaggerModule.class, INJECTS, INCLUDES, false, OVERRIDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, PublicTripScreen$DaggerModule module) {
    map.contributeProvidesBinding("com.fentevia.api.cs.model.PublicTrip", new PublicTripScreen$DaggerModule$$ModuleAdapter$ProvidePublicTripProvidesAdapter(module));
  }

}
