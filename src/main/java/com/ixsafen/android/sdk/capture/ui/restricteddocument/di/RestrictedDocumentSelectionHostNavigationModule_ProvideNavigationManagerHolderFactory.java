/*
 * Builds a NavigationManagerHolder on demand. get() pulls an IxsafenNavigation from the injected
 * provider, then hands it with the module to the static provideNavigationManagerHolder, which
 * calls the module and fails on a null result. Nothing is cached here, so whether two holders
 * share one navigation object depends on the provider passed in.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

/**
 * Supplies the NavigationManagerHolder from the module, built on an IxsafenNavigation taken from
 * ixsafenNavigationProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory implements Factory<NavigationManagerHolder> {
  private final RestrictedDocumentSelectionHostNavigationModule module;

  /**
   * Read once on every get() call, never ahead of time.
   */
  private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

  /**
   * Only stores the references; no provider is called until get() runs.
   */
  public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    this.module = module;
    this.ixsafenNavigationProvider = ixsafenNavigationProvider;
  }

  @Override
  public NavigationManagerHolder get() {
    // The navigation is fetched first, so a failure in its provider stops the call before the
    // module is reached.
    return provideNavigationManagerHolder(module, ixsafenNavigationProvider.get());
  }

  public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory create(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(module, ixsafenNavigationProvider);
  }

  /**
   * Static so callers that already hold a module and an IxsafenNavigation can build the holder
   * without a factory instance.
   */
  public static NavigationManagerHolder provideNavigationManagerHolder(
      RestrictedDocumentSelectionHostNavigationModule instance,
      IxsafenNavigation ixsafenNavigation) {
    NavigationManagerHolder holder = instance.provideNavigationManagerHolder(ixsafenNavigation);
    // A module method that returns null fails here, where the value is supplied, rather than later
    // inside a caller.
    Preconditions.checkNotNullFromProvides(holder);
    return holder;
  }
}
