/*
 * Registers the completed screen's empty DaggerModule: INJECTS names only
 * PhoneVerificationCompletedView's members key, and newModule returns a new module.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class PhoneVerificationCompletedScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<PhoneVerificationCompletedScreen.DaggerModule> {

  /**
   * This must be the same string that PhoneVerificationCompletedView$$InjectAdapter uses as its
   * members key.
   */
  public static final String[] INJECTS = {

  "members/com.fentevia.mobile.verification.PhoneVerificationCompletedView"
  };

  public static final Class<?>[] STATIC_INJECTIONS = { 
  };

  public static final Class<?>[] INCLUDES = {
  };
  
  public PhoneVerificationCompletedScreen$DaggerModule$$ModuleAdapter() {
    super(PhoneVerificationCompletedScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
  
  @Override
  public PhoneVerificationCompletedScreen.DaggerModule newModule() {
    return new PhoneVerificationCompletedScreen.DaggerModule();
  }
}
