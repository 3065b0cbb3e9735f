// Stand-in for Mortar's context wrapper (Mortar is not served by Maven): answers the Mortar scope
// service with its scope, and gives views inflated through it a LayoutInflater bound to it.
package com.fentevia.mobile.mortar;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

class MortarContextWrapper extends ContextWrapper {
  private final MortarScope scope;
  private LayoutInflater inflater;

  MortarContextWrapper(Context base, MortarScope scope) {
    super(base);
    this.scope = scope;
  }

  @Override public Object getSystemService(String name) {
    if (Mortar.MORTAR_SCOPE_SERVICE.equals(name)) return scope;
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      if (inflater == null) inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
      return inflater;
    }
    return super.getSystemService(name);
  }
}
