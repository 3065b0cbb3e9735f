/*
 * Declares that the data-saving module may inject the data-saving view. newModule builds that
 * module on demand, because the module is a static class with no state.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class DataSavingScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<DataSavingScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.DataSavingView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public DataSavingScreen$DaggerModule$$ModuleAdapter() {
    super(DataSavingScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public DataSavingScreen.DaggerModule newModule() {
    return new DataSavingScreen.DaggerModule();
  }
}
