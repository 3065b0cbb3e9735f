/*
 * Builds AvcTimer objects: each get() call fetches a SchedulersProvider from the held Provider and
 * passes it to the AvcTimer constructor through newInstance.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AvcTimer_Factory implements Factory<AvcTimer> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public AvcTimer_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AvcTimer get() {
    // Each call constructs a new AvcTimer and queries schedulersProvider again; nothing is
    // retained between calls.
    return newInstance(schedulersProvider.get());
  }

  public static AvcTimer_Factory create(Provider<SchedulersProvider> schedulersProvider) {
    // Equivalent to calling the constructor directly; the provider is stored, not queried, so no
    // AvcTimer is built yet.
    return new AvcTimer_Factory(schedulersProvider);
  }

  /** Proxies {@link AvcTimer#AvcTimer(SchedulersProvider)}. */
  public static AvcTimer newInstance(SchedulersProvider schedulersProvider) {
    return new AvcTimer(schedulersProvider);
  }
}
