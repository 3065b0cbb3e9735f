/*
 * Names the ride activity's blueprint and gives the injector a new
 * RideActivityBlueprint$DaggerModule on every getDaggerModule call.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.ui.BaseActivityBlueprint;

public final class RideActivityBlueprint extends BaseActivityBlueprint {
  RideActivityBlueprint(String string) {
    super(string);
  }

  @Override public Object getDaggerModule() {
    return new RideActivityBlueprint$DaggerModule();
  }
}
