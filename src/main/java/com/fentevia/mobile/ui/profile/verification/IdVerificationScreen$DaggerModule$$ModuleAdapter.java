package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class IdVerificationScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * IdVerificationView is listed as injectable, so Mortar.inject on that view resolves against
   * this module.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.verification.IdVerificationView", };
  
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  
  private static final Class<?>[] INCLUDES = {  };
  
  public IdVerificationScreen$DaggerModule$$ModuleAdapter() {
    super(IdVerificationScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
  
  @Override
  public final Object newModule() {
    return new IdVerificationScreen$DaggerModule();
  }
}
