package com.fentevia.mobile;

public final class Modules {
  private Modules() {
  }

  /** The modules of the application graph; the user graph adds its own on top of these. */
  public static Object[] list(CsApp app) {
    return new Object[] { new AppModule(app) };
  }
}
