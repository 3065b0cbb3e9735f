// Stand-in for Mortar's Scoped (Mortar is not served by Maven): told when it joins a scope and
// when that scope is destroyed.
package com.fentevia.mobile.mortar;

public interface Scoped {
  void onEnterScope(MortarScope scope);

  void onExitScope();
}
