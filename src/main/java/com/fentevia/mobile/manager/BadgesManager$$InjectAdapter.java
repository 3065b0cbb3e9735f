package com.fentevia.mobile.manager;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<BadgesManager>} implementing constructor injection.
 */
public final class BadgesManager$$InjectAdapter extends Binding<BadgesManager> {
  /**
   * Binding for the CsApp passed to the constructor.
   */
  public Binding<CsApp> app;

  public BadgesManager$$InjectAdapter() {
    super("com.fentevia.mobile.manager.BadgesManager", "members/com.fentevia.mobile.manager.BadgesManager", true, BadgesManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // Resolves the CsApp binding by its class-name key.
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", BadgesManager.class, BadgesManager$$InjectAdapter.class.getClassLoader(), true, true);
  }

  /**
   * Adds the bindings this adapter depends on.
   */
  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // CsApp is the only dependency, and it is a constructor argument.
    getBindings.add(app);
  }

  @Override
  public BadgesManager get() {
    // Creates a new BadgesManager on every call.
    return new BadgesManager(app.get());
  }
}
