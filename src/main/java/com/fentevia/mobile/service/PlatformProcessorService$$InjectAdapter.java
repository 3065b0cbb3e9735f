/*
 * Dagger adapter for PlatformProcessorService, which uses field injection. get builds the service
 * with its no-arg constructor and then calls injectMembers. injectMembers assigns the three bound
 * values straight to the service's package-private fields. The service also calls the injection
 * itself from onCreate, because the platform, not this adapter, creates service instances.
 */
package com.fentevia.mobile.service;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A MembersInjector{@literal <}PlatformProcessorService{@literal >} implementation which injects dependencies 
 * using Dagger.
 */
public final class PlatformProcessorService$$InjectAdapter extends Binding<PlatformProcessorService> implements Provider<PlatformProcessorService>, MembersInjector<PlatformProcessorService> {
  private Binding<com.fentevia.mobile.CsApp> appBinding;
  private Binding<android.accounts.AccountManager> accountManagerBinding;
  private Binding<com.google.android.gms.analytics.Tracker> trackerBinding;

  public PlatformProcessorService$$InjectAdapter() {
    // The false flag matches the service class having no @Singleton annotation.
    super("com.fentevia.mobile.service.PlatformProcessorService", "members/com.fentevia.mobile.service.PlatformProcessorService", false, PlatformProcessorService.class);
  }

  /**
   * Used internally.
   */
  @Override public void attach(Linker linker) {
    appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", PlatformProcessorService.class, getClass().getClassLoader());
    accountManagerBinding = (Binding<android.accounts.AccountManager>) linker.requestBinding("android.accounts.AccountManager", PlatformProcessorService.class, getClass().getClassLoader());
    trackerBinding = (Binding<com.google.android.gms.analytics.Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", PlatformProcessorService.class, getClass().getClassLoader());
  }

  /**
   * Used internally.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // The three bindings go into injectBindings, not getBindings, because they feed fields after
    // construction rather than constructor arguments.
    injectBindings.add(appBinding);
    injectBindings.add(accountManagerBinding);
    injectBindings.add(trackerBinding);
  }

  /**
   * Used internally.
   */
  @Override public PlatformProcessorService get() {
    PlatformProcessorService result = new PlatformProcessorService();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally.
   */
  @Override public void injectMembers(PlatformProcessorService object) {
    // Direct field writes only compile because this adapter shares the service's package and the
    // fields are not private.
    object.app = appBinding.get();
    object.accountManager = accountManagerBinding.get();
    object.tracker = trackerBinding.get();
  }

}
