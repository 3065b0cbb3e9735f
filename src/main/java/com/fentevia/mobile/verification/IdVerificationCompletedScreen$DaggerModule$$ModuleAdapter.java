/*
 * Module adapter for IdVerificationCompletedScreen's empty Dagger module. Its only injection
 * target is the members key of the completed view, with no static injections or included modules,
 * and newModule creates a fresh module instance.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class IdVerificationCompletedScreen$DaggerModule$$ModuleAdapter
        extends ModuleAdapter<IdVerificationCompletedScreen.DaggerModule> {
  public static final String[] INJECTS = {
          "members/com.fentevia.mobile.verification.IdVerificationCompletedView",
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public IdVerificationCompletedScreen$DaggerModule$$ModuleAdapter() {
    super(IdVerificationCompletedScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public IdVerificationCompletedScreen.DaggerModule newModule() {
    return new IdVerificationCompletedScreen.DaggerModule();
  }
}
