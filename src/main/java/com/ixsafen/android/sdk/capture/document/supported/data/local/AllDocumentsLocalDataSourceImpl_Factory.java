/*
 * Supplies AllDocumentsLocalDataSourceImpl objects for injection from a RawResourceReader and a
 * Gson. create wraps the two providers in a factory. get draws one value from each provider and
 * passes them to newInstance, which calls the constructor. newInstance can also be called directly
 * with values already in hand.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.local;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.utils.RawResourceReader;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllDocumentsLocalDataSourceImpl_Factory implements Factory<AllDocumentsLocalDataSourceImpl> {
  private final Provider<RawResourceReader> resourceReaderProvider;

  private final Provider<Gson> gsonProvider;

  public AllDocumentsLocalDataSourceImpl_Factory(Provider<RawResourceReader> resourceReaderProvider,
      Provider<Gson> gsonProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AllDocumentsLocalDataSourceImpl get() {
    // Draws the reader before the Gson, each at the moment of this call, so a new data source is
    // built on every get call.
    return newInstance(resourceReaderProvider.get(), gsonProvider.get());
  }

  public static AllDocumentsLocalDataSourceImpl_Factory create(
      Provider<RawResourceReader> resourceReaderProvider, Provider<Gson> gsonProvider) {
    return new AllDocumentsLocalDataSourceImpl_Factory(resourceReaderProvider, gsonProvider);
  }

  public static AllDocumentsLocalDataSourceImpl newInstance(RawResourceReader resourceReader,
      Gson gson) {
    return new AllDocumentsLocalDataSourceImpl(resourceReader, gson);
  }
}
