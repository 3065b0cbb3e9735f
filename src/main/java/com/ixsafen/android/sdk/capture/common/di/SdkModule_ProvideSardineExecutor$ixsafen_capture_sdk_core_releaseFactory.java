/*
 * Assembles a SardineExecutorInterface by resolving three providers and passing their values,
 * together with the module, to a module method. get() resolves the context, token and remote
 * config in that order. It then calls the static provider method, which invokes SdkModule and
 * checks the result before returning it. No value is cached between calls, so the token and config
 * are read again from their providers on each get().
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.api.client.token.Token;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

/**
 * Supplies SardineExecutorInterface from SdkModule using a context, a token and a remote config.
 * The $ixsafen_capture_sdk_core_release suffix is part of the method name called on the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory implements Factory<SardineExecutorInterface> {
  private final SdkModule module;

  /**
   * Resolved first in get(); its Context is the module's first argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Read on every get(), so the executor is built with whatever Token the provider supplies at
   * that moment.
   */
  private final Provider<Token> tokenProvider;

  /**
   * Resolved last in get() and passed as the module's third argument.
   */
  private final Provider<IxsafenRemoteConfig> remoteConfigProvider;

  public SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory(SdkModule module,
                                                                                 Provider<Context> contextProvider,
                                                                                 Provider<Token> tokenProvider,
                                                                                 Provider<IxsafenRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SardineExecutorInterface get() {
    // The three provider get() calls run left to right before the module is reached; if any of
    // them throws, the module method is never called.
    return provideSardineExecutor$ixsafen_capture_sdk_core_release(module, contextProvider.get(), tokenProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get().
   */
  public static SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory create(
      SdkModule module, Provider<Context> contextProvider, Provider<Token> tokenProvider,
      Provider<IxsafenRemoteConfig> remoteConfigProvider) {
    return new SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory(module, contextProvider, tokenProvider, remoteConfigProvider);
  }

  /**
   * Static form for callers that already hold the three dependencies. The module's result goes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SardineExecutorInterface provideSardineExecutor$ixsafen_capture_sdk_core_release(
      SdkModule instance, Context context, Token token, IxsafenRemoteConfig remoteConfig) {
    SardineExecutorInterface executor = instance.provideSardineExecutor$ixsafen_capture_sdk_core_release(context, token, remoteConfig);
    Preconditions.checkNotNullFromProvides(executor);
    return executor;
  }
}
