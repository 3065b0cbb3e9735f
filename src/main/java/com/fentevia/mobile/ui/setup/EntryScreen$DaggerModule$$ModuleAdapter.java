/*
 * Registers EntryScreen's empty DaggerModule with the dependency graph, declares members injection
 * of EntryView as its one entry point, and hands out a fresh module through newModule.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class EntryScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EntryScreen.DaggerModule> {
  /**
   * The members/ prefix marks a members-injection key, the same key EntryView's own adapter is
   * built with.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.setup.EntryView" };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public EntryScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.setup.EntryScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
  
  @Override
  public EntryScreen.DaggerModule newModule() {
    return new EntryScreen.DaggerModule();
  }
}
