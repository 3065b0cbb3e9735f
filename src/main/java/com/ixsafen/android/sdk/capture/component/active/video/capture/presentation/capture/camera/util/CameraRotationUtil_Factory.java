/*
 * Builds CameraRotationUtil objects for the injection graph: a Provider of CameraWrapper is held,
 * and each get() call pulls a CameraWrapper from it and hands it to the CameraRotationUtil
 * constructor through newInstance.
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
public final class CameraRotationUtil_Factory implements Factory<CameraRotationUtil> {
  private final Provider<CameraWrapper> cameraWrapperProvider;

  public CameraRotationUtil_Factory(Provider<CameraWrapper> cameraWrapperProvider) {
    this.cameraWrapperProvider = cameraWrapperProvider;
  }

  @Override
  public CameraRotationUtil get() {
    // Nothing is cached here, so every call yields a new CameraRotationUtil; whether the
    // CameraWrapper is shared between them depends only on the provider passed in.
    return newInstance(cameraWrapperProvider.get());
  }

  public static CameraRotationUtil_Factory create(
      Provider<CameraWrapper> cameraWrapperProvider) {
    return new CameraRotationUtil_Factory(cameraWrapperProvider);
  }

  /** Proxies {@link CameraRotationUtil#CameraRotationUtil(CameraWrapper)}. */
  public static CameraRotationUtil newInstance(CameraWrapper cameraWrapper) {
    return new CameraRotationUtil(cameraWrapper);
  }
}
