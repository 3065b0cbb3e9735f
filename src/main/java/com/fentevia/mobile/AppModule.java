/*
 * Holds the CsApp that the adapters serve as CsApp and Application.
 */
package com.fentevia.mobile;

import com.fentevia.mobile.dagger.Module;

@Module
public class AppModule {
  public final CsApp app;

  public AppModule(CsApp app) {
    this.app = app;
  }

  @Module
  public static class PlatformModule {
  }
}
