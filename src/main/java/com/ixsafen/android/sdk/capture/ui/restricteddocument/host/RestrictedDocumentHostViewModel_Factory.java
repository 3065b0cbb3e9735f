/*
 * Builds a RestrictedDocumentHostViewModel from six injected dependencies plus a SavedStateHandle
 * that the caller supplies at creation time. The class does not implement a factory interface
 * itself; RestrictedDocumentHostViewModel_Factory_Impl wraps it and forwards each create call to
 * get. Each get draws a fresh value from every provider, so whether view models share a Navigator
 * or a tracker depends on the providers passed to create.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host;

import androidx.lifecycle.SavedStateHandle;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.android.sdk.capture.internal.performance.trackers.ScreenLoadTracker;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCurrentCountryCodeUseCase;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictedDocumentHostViewModel_Factory {
  /**
   * Navigator and NavigationManagerHolder come from separate providers, so they sit on one
   * navigation object only if those providers share it.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<NavigationManagerHolder> navigationManagerHolderProvider;

  private final Provider<GetCurrentCountryCodeUseCase> currentCountryCodeUseCaseProvider;

  private final Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider;

  private final Provider<ScreenTracker> screenTrackerProvider;

  private final Provider<ScreenLoadTracker> screenLoadTrackerProvider;

  /**
   * Stores the providers without calling them, so building this factory does no work on its
   * dependencies.
   */
  public RestrictedDocumentHostViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<NavigationManagerHolder> navigationManagerHolderProvider,
      Provider<GetCurrentCountryCodeUseCase> currentCountryCodeUseCaseProvider,
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<ScreenLoadTracker> screenLoadTrackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.navigationManagerHolderProvider = navigationManagerHolderProvider;
    this.currentCountryCodeUseCaseProvider = currentCountryCodeUseCaseProvider;
    this.supportedDocumentsRepositoryProvider = supportedDocumentsRepositoryProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.screenLoadTrackerProvider = screenLoadTrackerProvider;
  }

  /**
   * Providers are read left to right in constructor order. If any of them throws, the values
   * already fetched go unused and no view model is built. The handle is passed straight through
   * and is not stored here.
   */
  public RestrictedDocumentHostViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(navigatorProvider.get(), navigationManagerHolderProvider.get(), currentCountryCodeUseCaseProvider.get(), supportedDocumentsRepositoryProvider.get(), screenTrackerProvider.get(), screenLoadTrackerProvider.get(), savedStateHandle);
  }

  public static RestrictedDocumentHostViewModel_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<NavigationManagerHolder> navigationManagerHolderProvider,
      Provider<GetCurrentCountryCodeUseCase> currentCountryCodeUseCaseProvider,
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider,
      Provider<ScreenTracker> screenTrackerProvider,
      Provider<ScreenLoadTracker> screenLoadTrackerProvider) {
    return new RestrictedDocumentHostViewModel_Factory(navigatorProvider, navigationManagerHolderProvider, currentCountryCodeUseCaseProvider, supportedDocumentsRepositoryProvider, screenTrackerProvider, screenLoadTrackerProvider);
  }

  /**
   * Static so a view model can be built from ready values without any providers. The argument
   * order here must follow the RestrictedDocumentHostViewModel constructor's order.
   */
  public static RestrictedDocumentHostViewModel newInstance(Navigator navigator,
      NavigationManagerHolder navigationManagerHolder,
      GetCurrentCountryCodeUseCase currentCountryCodeUseCase,
      SupportedDocumentsRepository supportedDocumentsRepository, ScreenTracker screenTracker,
      ScreenLoadTracker screenLoadTracker, SavedStateHandle savedStateHandle) {
    return new RestrictedDocumentHostViewModel(navigator, navigationManagerHolder, currentCountryCodeUseCase, supportedDocumentsRepository, screenTracker, screenLoadTracker, savedStateHandle);
  }
}
