/*
 * Supplies a Gson instance from SdkModule. get() passes the stored module to the static
 * provideGson, which calls the module and checks the result. No caching occurs here, so whether
 * the same Gson comes back on every call is decided by SdkModule.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.google.gson.Gson;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * Held for the factory's lifetime; each get() calls into it.
   */
  private final SdkModule module;

  public SdkModule_ProvideGsonFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static SdkModule_ProvideGsonFactory create(SdkModule module) {
    return new SdkModule_ProvideGsonFactory(module);
  }

  /**
   * The result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Gson provideGson(SdkModule instance) {
    Gson gson = instance.provideGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}
