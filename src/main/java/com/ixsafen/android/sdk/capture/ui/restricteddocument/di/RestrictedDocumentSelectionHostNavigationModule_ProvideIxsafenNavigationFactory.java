package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

/**
 * Both the Navigator and NavigationManagerHolder factories take an IxsafenNavigation. This factory
 * builds it from a SchedulersProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory implements Factory<IxsafenNavigation> {
  private final RestrictedDocumentSelectionHostNavigationModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IxsafenNavigation get() {
    // The module is called again on each get() and no instance is kept here. A single shared
    // IxsafenNavigation must therefore come from outside this class.
    return provideIxsafenNavigation(module, schedulersProvider.get());
  }

  public static RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory create(
      RestrictedDocumentSelectionHostNavigationModule module,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(module, schedulersProvider);
  }

  /**
   * Static form for callers that already have the SchedulersProvider.
   */
  public static IxsafenNavigation provideIxsafenNavigation(
      RestrictedDocumentSelectionHostNavigationModule instance,
      SchedulersProvider schedulersProvider) {
    IxsafenNavigation navigation = instance.provideIxsafenNavigation(schedulersProvider);
    Preconditions.checkNotNullFromProvides(navigation);
    return navigation;
  }
}
