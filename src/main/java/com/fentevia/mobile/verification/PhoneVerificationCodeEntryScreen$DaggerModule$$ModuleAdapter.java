/*
 * Registers the code-entry screen's empty DaggerModule with the injection framework: INJECTS names
 * PhoneVerificationCodeEntryView's members key, and newModule returns a new module on each call.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class PhoneVerificationCodeEntryScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<PhoneVerificationCodeEntryScreen.DaggerModule> {

  /**
   * This is the same string the view's own adapter passes as its members key, so the two must stay
   * spelled alike.
   */
  public static final String[] INJECTS = {

  "members/com.fentevia.mobile.verification.PhoneVerificationCodeEntryView"
  };

  public static final Class<?>[] STATIC_INJECTIONS = { 
  };

  public static final Class<?>[] INCLUDES = {
  };
  
  public PhoneVerificationCodeEntryScreen$DaggerModule$$ModuleAdapter() {
    super(PhoneVerificationCodeEntryScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
  
  @Override
  public PhoneVerificationCodeEntryScreen.DaggerModule newModule() {
    return new PhoneVerificationCodeEntryScreen.DaggerModule();
  }
}
