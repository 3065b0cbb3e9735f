/*
 * Hands a restricted-document selection fragment the provider of its view model rather than a view
 * model: injectMembers passes the stored provider straight to injectViewModelProvider, which
 * assigns it to the fragment's viewModelProvider field.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InjectedFieldSignature;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestrictedDocumentSelectionFragment_MembersInjector implements MembersInjector<RestrictedDocumentSelectionFragment> {
  private final Provider<RestrictedDocumentSelectionViewModel> viewModelProvider;

  @Override
  public void injectMembers(RestrictedDocumentSelectionFragment instance) {
    // get() is not called here, so injection creates no view model; the fragment decides when to
    // call get() and may receive a new instance each time, depending on the provider.
    injectViewModelProvider(instance, viewModelProvider);
  }

  public RestrictedDocumentSelectionFragment_MembersInjector(
      Provider<RestrictedDocumentSelectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;}

  public static MembersInjector<RestrictedDocumentSelectionFragment> create(
      Provider<RestrictedDocumentSelectionViewModel> viewModelProvider) {
    return new RestrictedDocumentSelectionFragment_MembersInjector(viewModelProvider);
  }

  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionFragment.viewModelProvider")
  public static void injectViewModelProvider(RestrictedDocumentSelectionFragment instance,
      Provider<RestrictedDocumentSelectionViewModel> viewModelProvider) {
    // The same provider object is given to every fragment this injector handles.
    instance.viewModelProvider = viewModelProvider;
  }
}
