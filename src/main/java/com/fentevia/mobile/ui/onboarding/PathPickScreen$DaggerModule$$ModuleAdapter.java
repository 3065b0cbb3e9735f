package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * A public implementation of {@link dagger.internal.ModuleAdapter} which is used
 * to provide the object graph to Dagger.
 */
public final class PathPickScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * PathPickView is this module's only entry point.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.onboarding.PathPickView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PathPickScreen$DaggerModule$$ModuleAdapter() {
    // The module provides nothing, so no bindings are registered.
    super(PathPickScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public Object newModule() {
    return new PathPickScreen$DaggerModule();
  }
}
