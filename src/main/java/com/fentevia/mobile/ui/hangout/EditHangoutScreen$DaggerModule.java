/*
 * Dagger module that hands out the hangout id of the EditHangoutScreen it wraps.
 */
package com.fentevia.mobile.ui.hangout;

public class EditHangoutScreen$DaggerModule {
  final EditHangoutScreen screen;

  public EditHangoutScreen$DaggerModule(EditHangoutScreen screen) {
    this.screen = screen;
  }

  String provideHangoutId() {
    return screen.hangoutId;
  }
}
