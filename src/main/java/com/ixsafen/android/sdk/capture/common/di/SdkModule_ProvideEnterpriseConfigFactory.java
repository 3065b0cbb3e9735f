/*
 * Supplies an EnterpriseConfig by delegating to SdkModule: get() forwards the stored module to the
 * static provideEnterpriseConfig, which calls the module's own method and checks the result. The
 * factory holds no other state and caches nothing, so each get() asks the module again.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideEnterpriseConfigFactory implements Factory<EnterpriseConfig> {
  /**
   * Set once in the constructor and never reassigned; every get() delegates to it.
   */
  private final SdkModule module;

  public SdkModule_ProvideEnterpriseConfigFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public EnterpriseConfig get() {
    return provideEnterpriseConfig(module);
  }

  /**
   * Static creation point equivalent to calling the constructor.
   */
  public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule module) {
    return new SdkModule_ProvideEnterpriseConfigFactory(module);
  }

  /**
   * Static entry so callers that hold a module can skip the factory instance. The result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static EnterpriseConfig provideEnterpriseConfig(SdkModule instance) {
    EnterpriseConfig enterpriseConfig = instance.provideEnterpriseConfig();
    Preconditions.checkNotNullFromProvides(enterpriseConfig);
    return enterpriseConfig;
  }
}
