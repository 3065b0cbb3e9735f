// Stand-in for Mortar's MortarScope (Mortar is not served by Maven): a named node in the tree of
// scopes, with its own Dagger object graph.
package com.fentevia.mobile.mortar;

import android.content.Context;

import com.fentevia.mobile.dagger.ObjectGraph;

public interface MortarScope {
  String ROOT_NAME = "Root";

  String getName();

  ObjectGraph getObjectGraph();

  /**
   * Registers the object with this scope: it is told onEnterScope once, and onExitScope when the
   * scope is destroyed. A Bundler is also loaded with its saved state.
   */
  void register(Scoped scoped);

  /** Returns the child of that name, or null. */
  MortarScope findChild(String name);

  /** Returns the child scope for the blueprint, creating it when there is none yet. */
  MortarScope requireChild(Blueprint blueprint);

  /** Destroys the child and all its descendants. */
  void destroyChild(MortarScope child);

  /** A context whose Mortar.getScope is this scope. */
  Context createContext(Context parentContext);

  boolean isDestroyed();
}
