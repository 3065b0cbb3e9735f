package com.fentevia.api.util;

import androidx.camera.core.internal.a_2;

public final class Results {

  /**
   * Shared instances created once when the class loads.
   */
  public static final a_2 SIZE_8 = new a_2(8);
  public static final a_2 SIZE_9 = new a_2(9);

}
