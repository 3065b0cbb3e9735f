// Stand-in for Mortar's scope implementation (Mortar is not served by Maven). Each scope holds the
// object graph of its parent plus its blueprint's module, its children by name, and the objects
// registered in it. Saved state is one Bundle per scope: each Bundler's state under its key, each
// child scope's Bundle under the child's name.
package com.fentevia.mobile.mortar;

import android.content.Context;
import android.os.Bundle;

import com.fentevia.mobile.dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class RealScope implements MortarActivityScope {
  private final String name;
  private final RealScope parent;
  private final ObjectGraph graph;
  private final Map<String, RealScope> children = new LinkedHashMap<>();
  private final Set<Scoped> scopeds = new LinkedHashSet<>();
  private final Set<Bundler> bundlers = new LinkedHashSet<>();
  /** The state last given by onCreate or written by a save; null when there is none. */
  private Bundle savedState;
  /** True for an activity scope until its onCreate: Bundlers registered before are loaded then. */
  private boolean awaitingCreate;
  private boolean destroyed;

  RealScope(String name, RealScope parent, ObjectGraph graph) {
    this.name = name;
    this.parent = parent;
    this.graph = graph;
  }

  @Override public String getName() {
    return name;
  }

  @Override public ObjectGraph getObjectGraph() {
    assertNotDestroyed();
    return graph;
  }

  @Override public void register(Scoped scoped) {
    assertNotDestroyed();
    if (scoped instanceof Bundler) {
      String key = ((Bundler) scoped).getMortarBundleKey();
      if (key == null || key.trim().isEmpty()) {
        throw new IllegalArgumentException(scoped + " has no bundle key");
      }
    }
    if (scopeds.add(scoped)) {
      scoped.onEnterScope(this);
    }
    if (scoped instanceof Bundler) {
      Bundler bundler = (Bundler) scoped;
      bundlers.add(bundler);
      if (!isAwaitingCreate()) {
        bundler.onLoad(bundlerState(bundler));
      }
    }
  }

  @Override public MortarScope findChild(String childName) {
    assertNotDestroyed();
    return children.get(childName);
  }

  @Override public MortarScope requireChild(Blueprint blueprint) {
    return requireChild(blueprint, false);
  }

  RealScope requireChild(Blueprint blueprint, boolean activityScope) {
    assertNotDestroyed();
    String childName = blueprint.getMortarScopeName();
    RealScope child = children.get(childName);
    if (child == null) {
      child = new RealScope(childName, this, graph.plus(modules(blueprint.getDaggerModule())));
      child.awaitingCreate = activityScope;
      child.savedState = savedState == null ? null : savedState.getBundle(childName);
      children.put(childName, child);
    }
    return child;
  }

  private static Object[] modules(Object daggerModule) {
    if (daggerModule == null) return new Object[0];
    if (daggerModule instanceof Collection) return ((Collection<?>) daggerModule).toArray();
    if (daggerModule instanceof Object[]) return (Object[]) daggerModule;
    return new Object[] {daggerModule};
  }

  @Override public void destroyChild(MortarScope child) {
    RealScope realChild = (RealScope) child;
    if (realChild.parent != this) {
      throw new IllegalArgumentException(child.getName() + " is not a child of " + name);
    }
    realChild.destroy();
  }

  private void destroy() {
    if (destroyed) return;
    for (RealScope child : new ArrayList<>(children.values())) {
      child.destroy();
    }
    destroyed = true;
    for (Scoped scoped : scopeds) {
      scoped.onExitScope();
    }
    scopeds.clear();
    bundlers.clear();
    if (parent != null) parent.children.remove(name);
  }

  @Override public Context createContext(Context parentContext) {
    return new MortarContextWrapper(parentContext, this);
  }

  @Override public boolean isDestroyed() {
    return destroyed;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    assertNotDestroyed();
    Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(name);
    // A retained scope keeps the state of its last save when the activity brings none.
    if (state != null || awaitingCreate) load(state);
    awaitingCreate = false;
    loadBundlers();
  }

  private void load(Bundle state) {
    savedState = state;
    for (RealScope child : children.values()) {
      child.load(state == null ? null : state.getBundle(child.name));
    }
  }

  private void loadBundlers() {
    for (Bundler bundler : new ArrayList<>(bundlers)) {
      bundler.onLoad(bundlerState(bundler));
    }
    for (RealScope child : new ArrayList<>(children.values())) {
      if (!child.awaitingCreate) child.loadBundlers();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    assertNotDestroyed();
    outState.putBundle(name, save());
  }

  private Bundle save() {
    Bundle state = new Bundle();
    for (Bundler bundler : bundlers) {
      Bundle bundlerState = new Bundle();
      bundler.onSave(bundlerState);
      state.putBundle(bundler.getMortarBundleKey(), bundlerState);
    }
    for (RealScope child : children.values()) {
      state.putBundle(child.name, child.save());
    }
    savedState = state;
    return state;
  }

  private Bundle bundlerState(Bundler bundler) {
    return savedState == null ? null : savedState.getBundle(bundler.getMortarBundleKey());
  }

  private boolean isAwaitingCreate() {
    for (RealScope scope = this; scope != null; scope = scope.parent) {
      if (scope.awaitingCreate) return true;
    }
    return false;
  }

  private void assertNotDestroyed() {
    if (destroyed) throw new IllegalStateException("Scope " + name + " was destroyed");
  }

  @Override public String toString() {
    return "RealScope@" + Integer.toHexString(System.identityHashCode(this)) + " " + name
        + (children.isEmpty() ? "" : " " + Arrays.toString(children.keySet().toArray()));
  }
}
