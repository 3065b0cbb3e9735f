/*
 * Registers the screen's Dagger module with the injection framework. It lists the entry view as
 * the one type the module may inject, declares no static injections or included modules, and
 * builds a fresh module object each time one is requested.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class PhoneVerificationEntryScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<PhoneVerificationEntryScreen.DaggerModule> {
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.verification.PhoneVerificationEntryView",
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public PhoneVerificationEntryScreen$DaggerModule$$ModuleAdapter() {
    super(PhoneVerificationEntryScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final PhoneVerificationEntryScreen.DaggerModule newModule() {
    return new PhoneVerificationEntryScreen.DaggerModule();
  }
}
