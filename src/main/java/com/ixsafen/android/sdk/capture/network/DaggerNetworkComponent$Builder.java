/*
 * Builder for DaggerNetworkComponent: networkModule only null-checks its argument and keeps
 * nothing, and build hands the builder to the component constructor.
 */
package com.ixsafen.android.sdk.capture.network;

import com.ixsafen.dagger.internal.Preconditions;

public final class DaggerNetworkComponent$Builder {
  DaggerNetworkComponent$Builder() {}

  @Deprecated
  public DaggerNetworkComponent$Builder networkModule(NetworkModule networkModule) {
    Preconditions.checkNotNull(networkModule);
    return this;
  }

  public NetworkComponent build() {
    return new DaggerNetworkComponent(this);
  }
}
