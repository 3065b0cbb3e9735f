/*
 * Tells the injector that the screen's empty module injects GetVerifiedView and CsWebView and
 * includes GooglePayModule, without adding any bindings of its own.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class GetVerifiedScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<GetVerifiedScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.verification.GetVerifiedView", "members/com.fentevia.mobile.ui.CsWebView", };

  public static final Class<?>[] STATIC_INJECTIONS = { 
     };

  public static final Class<?>[] INCLUDES = { 
GooglePayModule.class };

  public GetVerifiedScreen$DaggerModule$$ModuleAdapter() {
    super(GetVerifiedScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public GetVerifiedScreen.DaggerModule newModule() {
    // The module class is static and has a no-argument constructor, so it can be built here
    // without a screen instance.
    return new GetVerifiedScreen.DaggerModule();
  }
}
