/*
 * Supplies SyncManager instances to the linker. attach looks up bindings by key for the app, the
 * account and the conversation manager. getDependencies reports the same three bindings, and get
 * builds a new SyncManager from their current values. attach must run before get or
 * getDependencies, because the binding fields stay null until then.
 */
package com.fentevia.mobile.manager;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@link SyncManager}.
 */
public final class SyncManager$$InjectAdapter extends Binding<SyncManager> {
  public Binding app;
  public Binding account;
  public Binding conversationManager;

  public SyncManager$$InjectAdapter() {
    super("com.fentevia.mobile.manager.SyncManager",
        "members/com.fentevia.mobile.manager.SyncManager", true, SyncManager.class);
  }

  @Override public final void attach(Linker linker) {
    app = linker.requestBinding("com.fentevia.mobile.CsApp", SyncManager.class,
        SyncManager$$InjectAdapter.class.getClassLoader(), true, true);
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", SyncManager.class,
        SyncManager$$InjectAdapter.class.getClassLoader(), true, true);
    conversationManager =
        linker.requestBinding("com.fentevia.mobile.manager.ConversationManager", SyncManager.class,
            SyncManager$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override public final void getDependencies(Set<Binding<?>> deps, Set<Binding<?>> legacyDeps) {
    deps.add(app);
    deps.add(account);
    deps.add(conversationManager);
  }

  @Override public final SyncManager get() {
    // The fields are raw Binding types, so these casts are not checked at compile time. A binding
    // that yields another type fails here with a ClassCastException.
    return new SyncManager((CsApp) app.get(), (CsAccount) account.get(),
        (ConversationManager) conversationManager.get());
  }
}
