/*
 * Supplies the Play services ModuleInstallClient created by SdkModule. get() delegates to the
 * static provideModuleInstallClient, which takes the module's result, runs it through
 * Preconditions.checkNotNullFromProvides and returns that same reference.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideModuleInstallClientFactory implements Factory<ModuleInstallClient> {
  /**
   * Set once in the constructor and read on every get().
   */
  private final SdkModule module;

  public SdkModule_ProvideModuleInstallClientFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ModuleInstallClient get() {
    return provideModuleInstallClient(module);
  }

  public static SdkModule_ProvideModuleInstallClientFactory create(SdkModule module) {
    return new SdkModule_ProvideModuleInstallClientFactory(module);
  }

  /**
   * Usable without a factory instance; it does no caching, so each call reaches the module again.
   */
  public static ModuleInstallClient provideModuleInstallClient(SdkModule instance) {
    ModuleInstallClient client = instance.provideModuleInstallClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
