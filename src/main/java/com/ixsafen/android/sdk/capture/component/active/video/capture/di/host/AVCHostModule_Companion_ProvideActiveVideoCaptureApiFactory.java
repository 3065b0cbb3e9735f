/*
 * Supplies an ActiveVideoCaptureApi built from an IxsafenFetcher through AVCHostModule's companion
 * function, so no module instance is held. get() resolves the fetcher from its provider and passes
 * it to the static provideActiveVideoCaptureApi. That method calls AVCHostModule.Companion and
 * runs the result through Preconditions.checkNotNullFromProvides before returning it.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory implements Factory<ActiveVideoCaptureApi> {
  /**
   * Sole dependency; resolved anew on each get(), so the fetcher used is whatever the provider
   * returns at that time.
   */
  private final Provider<IxsafenFetcher> ixsafenFetcherProvider;

  public AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(
      Provider<IxsafenFetcher> ixsafenFetcherProvider) {
    this.ixsafenFetcherProvider = ixsafenFetcherProvider;
  }

  @Override
  public ActiveVideoCaptureApi get() {
    return provideActiveVideoCaptureApi(ixsafenFetcherProvider.get());
  }

  public static AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory create(
      Provider<IxsafenFetcher> ixsafenFetcherProvider) {
    return new AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(ixsafenFetcherProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a fetcher.
   */
  public static ActiveVideoCaptureApi provideActiveVideoCaptureApi(IxsafenFetcher ixsafenFetcher) {
    ActiveVideoCaptureApi api = AVCHostModule.Companion.provideActiveVideoCaptureApi(ixsafenFetcher);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
