/*
 * Describes IdVerificationCompletedScreen.DaggerModule to the injection framework. It lists
 * IdVerificationCompletedView as the one type whose members this module can inject, declares no
 * static injections or included modules, and builds the module through its no-argument
 * constructor.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * A {@code ModuleAdapter} which satisfies Dagger's infrastructure requirements:
 * <ul>
 * <li>Injecting the Module's parameter-less constructor.</li>
 * </ul>
 */
public final class IdVerificationCompletedScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<IdVerificationCompletedScreen.DaggerModule> {
  /**
   * The members/ key matches the key that IdVerificationCompletedView's inject adapter registers
   * for field injection.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.verification.IdVerificationCompletedView", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public IdVerificationCompletedScreen$DaggerModule$$ModuleAdapter() {
    super(IdVerificationCompletedScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public IdVerificationCompletedScreen.DaggerModule newModule() {
    return new IdVerificationCompletedScreen.DaggerModule();
  }
}
