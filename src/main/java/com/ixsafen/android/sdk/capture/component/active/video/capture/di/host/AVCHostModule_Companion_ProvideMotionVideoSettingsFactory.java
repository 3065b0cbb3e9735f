/*
 * Produces motion video settings from the remote config. get() reads the config provider once per
 * call and hands the value to the static provideMotionVideoSettings. That method asks
 * AVCHostModule.Companion for the settings and passes them through
 * Preconditions.checkNotNullFromProvides. The factory keeps no copy of the settings, so each get()
 * derives them again from the config the provider returns at that moment.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.api.client.data.SdkConfiguration;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

/**
 * Derives motion video settings from IxsafenRemoteConfig through the companion function. No module
 * instance is needed, so only the config provider is held.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AVCHostModule_Companion_ProvideMotionVideoSettingsFactory implements Factory<SdkConfiguration.MotionCapture.MotionVideoSettings> {
  private final Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider;

  public AVCHostModule_Companion_ProvideMotionVideoSettingsFactory(
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider) {
    this.ixsafenRemoteConfigProvider = ixsafenRemoteConfigProvider;
  }

  @Override
  public SdkConfiguration.MotionCapture.MotionVideoSettings get() {
    return provideMotionVideoSettings(ixsafenRemoteConfigProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the config is first read when get() runs.
   */
  public static AVCHostModule_Companion_ProvideMotionVideoSettingsFactory create(
      Provider<IxsafenRemoteConfig> ixsafenRemoteConfigProvider) {
    return new AVCHostModule_Companion_ProvideMotionVideoSettingsFactory(ixsafenRemoteConfigProvider);
  }

  /**
   * Callable directly with an already-resolved config, bypassing the provider.
   */
  public static SdkConfiguration.MotionCapture.MotionVideoSettings provideMotionVideoSettings(
      IxsafenRemoteConfig ixsafenRemoteConfig) {
    SdkConfiguration.MotionCapture.MotionVideoSettings settings = AVCHostModule.Companion.provideMotionVideoSettings(ixsafenRemoteConfig);
    Preconditions.checkNotNullFromProvides(settings);
    return settings;
  }
}
