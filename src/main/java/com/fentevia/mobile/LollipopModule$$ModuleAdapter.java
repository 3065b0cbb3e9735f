/*
 * Describes LollipopModule to the injection framework. It declares member injection for
 * AccountJobService, with no static injections or included modules, and creates module instances
 * through newModule.
 */
package com.fentevia.mobile;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class LollipopModule$$ModuleAdapter extends ModuleAdapter<LollipopModule> {
  private static final String[] INJECTS = { "members/com.fentevia.mobile.service.account.AccountJobService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LollipopModule$$ModuleAdapter() {
    super(LollipopModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LollipopModule newModule() {
        return new LollipopModule();
  }
}
