/*
 * Exposes the trip of one PublicTripScreen to injection. providePublicTrip reads the screen's
 * current trip field rather than a copy taken at construction.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.api.cs.model.PublicTrip;

public class PublicTripScreen$DaggerModule {
  final PublicTripScreen screen;

  public PublicTripScreen$DaggerModule(PublicTripScreen screen) {
    this.screen = screen;
  }

  PublicTrip providePublicTrip() {
    return this.screen.trip;
  }
}
