/*
 * Builds restricted-document selection view models from a stored provider of the
 * supported-documents repository; get() fetches a repository from that provider and passes it to
 * newInstance, which calls the view model constructor.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictedDocumentSelectionViewModel_Factory implements Factory<RestrictedDocumentSelectionViewModel> {
  private final Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider;

  @Override
  public RestrictedDocumentSelectionViewModel get() {
    // Each call builds a new view model and fetches the repository again, so repeated calls share
    // a repository only if its provider returns the same instance.
    return newInstance(supportedDocumentsRepositoryProvider.get());
  }

  public RestrictedDocumentSelectionViewModel_Factory(
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider) {
    this.supportedDocumentsRepositoryProvider = supportedDocumentsRepositoryProvider;}

  public static RestrictedDocumentSelectionViewModel_Factory create(
      Provider<SupportedDocumentsRepository> supportedDocumentsRepositoryProvider) {
    return new RestrictedDocumentSelectionViewModel_Factory(supportedDocumentsRepositoryProvider);
  }

  /**
   * Lets callers build a view model from a repository they already hold, without going through a
   * provider.
   */
  public static RestrictedDocumentSelectionViewModel newInstance(
      SupportedDocumentsRepository supportedDocumentsRepository) {
    return new RestrictedDocumentSelectionViewModel(supportedDocumentsRepository);
  }
}
