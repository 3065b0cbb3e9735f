/*
 * Builds ConfigurationInteractor instances for the dependency graph, each from an IxsafenConfig
 * that it takes from a held provider.
 */
package com.ixsafen.android.sdk.capture.config;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationInteractor_Factory implements Factory<ConfigurationInteractor> {
  /**
   * The provider is asked only when get is called, never at construction, so the config is
   * resolved only when an interactor is requested.
   */
  private final Provider<IxsafenConfig> ixsafenConfigProvider;

  public ConfigurationInteractor_Factory(Provider<IxsafenConfig> ixsafenConfigProvider) {
    this.ixsafenConfigProvider = ixsafenConfigProvider;
  }

  @Override
  public ConfigurationInteractor get() {
    // Each call builds a fresh interactor, and no instance is cached here.
    return newInstance(ixsafenConfigProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider.
   */
  public static ConfigurationInteractor_Factory create(Provider<IxsafenConfig> ixsafenConfigProvider) {
    return new ConfigurationInteractor_Factory(ixsafenConfigProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold an IxsafenConfig.
   */
  public static ConfigurationInteractor newInstance(IxsafenConfig ixsafenConfig) {
    return new ConfigurationInteractor(ixsafenConfig);
  }
}
