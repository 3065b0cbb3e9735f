/*
 * Fills the fragment's factory field. injectMembers takes one
 * RestrictedDocumentHostViewModel.Factory from the provider per call and writes it through the
 * static injectFactory.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host;

import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InjectedFieldSignature;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RestrictedDocumentHostFragment_MembersInjector implements MembersInjector<RestrictedDocumentHostFragment> {
  private final Provider<RestrictedDocumentHostViewModel.Factory> factoryProvider;

  public RestrictedDocumentHostFragment_MembersInjector(
      Provider<RestrictedDocumentHostViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RestrictedDocumentHostFragment> create(
      Provider<RestrictedDocumentHostViewModel.Factory> factoryProvider) {
    return new RestrictedDocumentHostFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(RestrictedDocumentHostFragment instance) {
    // Calling this again replaces the field with whatever the provider returns next.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature
  public static void injectFactory(RestrictedDocumentHostFragment instance,
      RestrictedDocumentHostViewModel.Factory factory) {
    // The field is assigned directly from this package, so it must stay non-private; making it
    // private would break this line.
    instance.factory = factory;
  }
}
