/*
 * Builds SurfaceSizeProvider objects by pulling a CameraWrapper from the held Provider on each
 * get() call and handing it to the SurfaceSizeProvider constructor through newInstance.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.util;

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.camerawrapper.CameraWrapper;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurfaceSizeProvider_Factory implements Factory<SurfaceSizeProvider> {
  private final Provider<CameraWrapper> cameraWrapperProvider;

  public SurfaceSizeProvider_Factory(Provider<CameraWrapper> cameraWrapperProvider) {
    this.cameraWrapperProvider = cameraWrapperProvider;
  }

  @Override
  public SurfaceSizeProvider get() {
    // The provider is queried here rather than in the constructor, so a factory can exist before
    // any CameraWrapper is available; each call returns a new SurfaceSizeProvider.
    return newInstance(cameraWrapperProvider.get());
  }

  public static SurfaceSizeProvider_Factory create(
      Provider<CameraWrapper> cameraWrapperProvider) {
    return new SurfaceSizeProvider_Factory(cameraWrapperProvider);
  }

  /** Proxies {@link SurfaceSizeProvider#SurfaceSizeProvider(CameraWrapper)}. */
  public static SurfaceSizeProvider newInstance(CameraWrapper cameraWrapper) {
    // Static, so a caller that already holds a CameraWrapper can build the object without a
    // factory or provider.
    return new SurfaceSizeProvider(cameraWrapper);
  }
}
