// Stand-in for Mortar's entry class (Mortar is not served by Maven). A context finds its scope
// through getSystemService(MORTAR_SCOPE_SERVICE): the Application answers with the root scope made
// by createRootScope, an activity with its activity scope, a context made by
// MortarScope.createContext with that scope.
package com.fentevia.mobile.mortar;

import android.content.Context;

import com.fentevia.mobile.dagger.ObjectGraph;

public class Mortar {
  public static final String MORTAR_SCOPE_SERVICE = "mortar_scope";

  protected Mortar() {
  }

  public static MortarScope createRootScope(ObjectGraph objectGraph) {
    return new RealScope(MortarScope.ROOT_NAME, null, objectGraph);
  }

  /**
   * Returns the parent's child scope for the activity blueprint, creating it when there is none. A
   * new activity scope loads its Bundlers at its onCreate.
   */
  public static MortarActivityScope requireActivityScope(MortarScope parentScope,
      Blueprint blueprint) {
    return ((RealScope) parentScope).requireChild(blueprint, true);
  }

  /** Throws when the context has no scope. */
  public static MortarScope getScope(Context context) {
    MortarScope scope = (MortarScope) context.getSystemService(MORTAR_SCOPE_SERVICE);
    if (scope == null) {
      throw new IllegalArgumentException("No Mortar scope found in context " + context);
    }
    return scope;
  }

  /** Injects the object's members from the object graph of the context's scope. */
  public static void inject(Context context, Object object) {
    getScope(context).getObjectGraph().inject(object);
  }
}
