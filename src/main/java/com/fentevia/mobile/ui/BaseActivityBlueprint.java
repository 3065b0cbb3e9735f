/*
 * Blueprint whose Mortar scope name is simply the path passed to its constructor.
 */
package com.fentevia.mobile.ui;

import com.fentevia.mobile.mortar.Blueprint;

public abstract class BaseActivityBlueprint implements Blueprint {

  public final String path;

  public BaseActivityBlueprint(String path) {
    this.path = path;
  }

  @Override
  public final String getMortarScopeName() {
    return path;
  }
}
