/*
 * Supplies the screen's Data to the injection graph: the constructor ties the Data key to the
 * module's providesData method, and get() returns whatever that method yields on each call.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.ui.setup.SignupLocationScreen.DaggerModule;
import com.fentevia.mobile.ui.setup.SignupLocationScreen.Data;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class SignupLocationScreen$DaggerModule$$ModuleAdapter$ProvidesDataProvidesAdapter extends ProvidesBinding<Data> {
  private final DaggerModule module;

  public SignupLocationScreen$DaggerModule$$ModuleAdapter$ProvidesDataProvidesAdapter(DaggerModule module) {
    super("com.fentevia.mobile.ui.setup.SignupLocationScreen$Data", false, "com.fentevia.mobile.ui.setup.SignupLocationScreen.DaggerModule", "providesData");
    this.module = module;
    setLibrary(false);
  }

  @Override public final Data get() {
    return module.providesData();
  }
}
