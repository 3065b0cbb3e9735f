/*
 * Dagger adapter that constructs GoogleApiManager by passing it the Application binding's value.
 */
package com.fentevia.mobile.manager;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding{@literal <}GoogleApiManager{@literal >} implementation which uses Dagger 
 * to inject dependencies into GoogleApiManager's constructor. 
 */
public final class GoogleApiManager$$InjectAdapter extends Binding<GoogleApiManager> implements Provider<GoogleApiManager> {
  private Binding<android.app.Application> applicationBinding;

  public GoogleApiManager$$InjectAdapter() {
    super("com.fentevia.mobile.manager.GoogleApiManager", "members/com.fentevia.mobile.manager.GoogleApiManager", true, GoogleApiManager.class);
  }

  /**
   * Used internally.
   */
  @Override public void attach(Linker linker) {
    // The Application is looked up by its fully qualified class name. It stays null until attach
    // runs.
    applicationBinding = (Binding<android.app.Application>) linker.requestBinding("android.app.Application", GoogleApiManager.class, getClass().getClassLoader());
  }

  /**
   * Used internally.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // It is a construction-time dependency, so it goes into getBindings.
    getBindings.add(applicationBinding);
  }

  /**
   * Used internally.
   */
  @Override public GoogleApiManager get() {
    return new GoogleApiManager(applicationBinding.get());
  }

}
