package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

/**
 * Supplies the Navigator from the module. It takes the same IxsafenNavigation type as the holder
 * factory, so both sit on one navigation object when the provider hands out one instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final RestrictedDocumentSelectionHostNavigationModule module;

  private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

  public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    this.module = module;
    this.ixsafenNavigationProvider = ixsafenNavigationProvider;
  }

  @Override
  public Navigator get() {
    // The IxsafenNavigation is fetched before the module runs, and each get() repeats both steps.
    return provideNavigator(module, ixsafenNavigationProvider.get());
  }

  public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory create(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<IxsafenNavigation> ixsafenNavigationProvider) {
    return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(module, ixsafenNavigationProvider);
  }

  /**
   * Static entry point that skips the provider lookup for callers that already hold the
   * dependency.
   */
  public static Navigator provideNavigator(RestrictedDocumentSelectionHostNavigationModule instance,
      IxsafenNavigation ixsafenNavigation) {
    Navigator navigator = instance.provideNavigator(ixsafenNavigation);
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
