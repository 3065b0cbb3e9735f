/*
 * Builds document liveness services from three providers kept in fields: an API service, a
 * schedulers provider and a cryptography object. get() asks each provider for a value on every
 * call and hands them to newInstance, which calls the service constructor, so each call yields a
 * new service. create matches the public constructor, and newInstance builds a service from
 * dependencies the caller already holds, without providers.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.android.sdk.capture.common.cryptography.Cryptography;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentLivenessService_Factory implements Factory<DocumentLivenessService> {
  private final Provider<IxsafenApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Cryptography> cryptographyProvider;

  @Override
  public DocumentLivenessService get() {
    // Nothing is cached in this factory, so repeated get() calls construct separate services even
    // when the providers return the same dependencies.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get(), cryptographyProvider.get());
  }

  public DocumentLivenessService_Factory(Provider<IxsafenApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Cryptography> cryptographyProvider) {
    this.apiServiceProvider = apiServiceProvider;this.schedulersProvider = schedulersProvider;this.cryptographyProvider = cryptographyProvider;}

  public static DocumentLivenessService_Factory create(Provider<IxsafenApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Cryptography> cryptographyProvider) {
    return new DocumentLivenessService_Factory(apiServiceProvider, schedulersProvider, cryptographyProvider);
  }

  public static DocumentLivenessService newInstance(IxsafenApiService apiService,
      SchedulersProvider schedulersProvider, Cryptography cryptography) {
    return new DocumentLivenessService(apiService, schedulersProvider, cryptography);
  }
}
