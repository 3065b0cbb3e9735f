/*
 * Dagger Factory that supplies a Retrofit by calling NetworkModule.provideGeoIpRetrofit on every
 * get, with no caching here.
 */
package com.ixsafen.android.sdk.capture.network;

import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGeoIpRetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideGeoIpRetrofitFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Retrofit> create(NetworkModule module) {
    return new NetworkModule_ProvideGeoIpRetrofitFactory(module);
  }

  @Override
  public Retrofit get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideGeoIpRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
