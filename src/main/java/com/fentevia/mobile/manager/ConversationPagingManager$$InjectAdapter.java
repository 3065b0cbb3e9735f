/*
 * Dagger adapter that builds ConversationPagingManager through its injectable constructor. attach
 * looks up bindings for the app object and Gson. getDependencies reports both as construction-time
 * dependencies, and get asks each binding for its value and passes the two values to the
 * constructor.
 */
package com.fentevia.mobile.manager;

import com.google.gson.Gson;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding{@literal <}ConversationPagingManager{@literal >} implementation which uses Dagger 
 * to inject dependencies into ConversationPagingManager's constructor. 
 */
public final class ConversationPagingManager$$InjectAdapter extends Binding<com.fentevia.mobile.manager.ConversationPagingManager> implements Provider<com.fentevia.mobile.manager.ConversationPagingManager> {
  private Binding<com.fentevia.mobile.CsApp> csAppBinding;
  private Binding<Gson> gsonBinding;

  public ConversationPagingManager$$InjectAdapter() {
    // The key strings are the fully qualified class name, plain and with a "members/" prefix. The
    // true flag matches the @Singleton annotation on ConversationPagingManager.
    super("com.fentevia.mobile.manager.ConversationPagingManager", "members/com.fentevia.mobile.manager.ConversationPagingManager", true, com.fentevia.mobile.manager.ConversationPagingManager.class);
  }

  /**
   * Used internally.
   */
  @Override public void attach(Linker linker) {
    // The requested keys are fully qualified type names. The bindings stay null until the linker
    // calls attach, so get must not run before attach.
    csAppBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.manager.ConversationPagingManager.class, getClass().getClassLoader());
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", com.fentevia.mobile.manager.ConversationPagingManager.class, getClass().getClassLoader());
  }

  /**
   * Used internally.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // Both go into getBindings and none into injectBindings, because the manager gets its values
    // only through its constructor and has no injected fields.
    getBindings.add(csAppBinding);
    getBindings.add(gsonBinding);
  }

  /**
   * Used internally.
   */
  @Override public com.fentevia.mobile.manager.ConversationPagingManager get() {
    return new com.fentevia.mobile.manager.ConversationPagingManager(csAppBinding.get(), gsonBinding.get());
  }

}
