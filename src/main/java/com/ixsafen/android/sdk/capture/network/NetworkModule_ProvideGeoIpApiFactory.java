/*
 * Dagger Factory that supplies a GeoIpApi by passing a Retrofit from retrofitProvider to
 * NetworkModule.provideGeoIpApi. Each get call fetches from the provider and calls the module
 * again, so any sharing of instances comes from the provider, not from this class.
 */
package com.ixsafen.android.sdk.capture.network;

import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGeoIpApiFactory
    implements Factory<GeoIpApi> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGeoIpApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts are skipped unless assertions are enabled, so a null argument would otherwise
    // surface only when get runs.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<GeoIpApi>
      create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGeoIpApiFactory(module, retrofitProvider);
  }

  @Override
  public GeoIpApi get() {
    // A null from the module is turned into a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideGeoIpApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
