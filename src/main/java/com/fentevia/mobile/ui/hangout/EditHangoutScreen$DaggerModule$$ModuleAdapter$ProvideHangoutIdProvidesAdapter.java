/*
 * Binding for the HangoutId-qualified String key whose get calls provideHangoutId on the module it
 * was built with, so the value comes from that module's screen.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * Binding that supplies the hangout id through {@link EditHangoutScreen$DaggerModule#provideHangoutId()}.
 */
public final class EditHangoutScreen$DaggerModule$$ModuleAdapter$ProvideHangoutIdProvidesAdapter extends ProvidesBinding {
  private final EditHangoutScreen$DaggerModule module;

  public EditHangoutScreen$DaggerModule$$ModuleAdapter$ProvideHangoutIdProvidesAdapter(EditHangoutScreen$DaggerModule module) {
    // This key string must stay identical to the one the module adapter uses when it contributes
    // this binding.
    super("@com.fentevia.mobile.ui.hangout.HangoutId()/java.lang.String", false, "com.fentevia.mobile.ui.hangout.EditHangoutScreen.DaggerModule", "provideHangoutId");
    this.module = module;
    setLibrary(false);
  }

  public String get() {
    return module.provideHangoutId();
  }
}
