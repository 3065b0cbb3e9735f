/*
 * Builds CaptureFlowPresenter objects for injection from a LivenessInteractor, an ImageUtils and a
 * SchedulersProvider. create stores the three providers in a factory. get draws one value from
 * each provider and passes them to newInstance, which calls the presenter constructor. The factory
 * holds no presenter of its own, so each get call constructs a new one.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptureFlowPresenter_Factory implements Factory<CaptureFlowPresenter> {
  private final Provider<LivenessInteractor> livenessInteractorProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  /**
   * A Provider of SchedulersProvider; get calls get on it to obtain the SchedulersProvider passed
   * to the presenter.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public CaptureFlowPresenter_Factory(Provider<LivenessInteractor> livenessInteractorProvider,
      Provider<ImageUtils> imageUtilsProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.livenessInteractorProvider = livenessInteractorProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CaptureFlowPresenter get() {
    // Values are requested in constructor order: interactor first, then image utilities, then
    // schedulers.
    return newInstance(livenessInteractorProvider.get(), imageUtilsProvider.get(), schedulersProvider.get());
  }

  public static CaptureFlowPresenter_Factory create(
      Provider<LivenessInteractor> livenessInteractorProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CaptureFlowPresenter_Factory(livenessInteractorProvider, imageUtilsProvider, schedulersProvider);
  }

  public static CaptureFlowPresenter newInstance(LivenessInteractor livenessInteractor,
      ImageUtils imageUtils, SchedulersProvider schedulersProvider) {
    return new CaptureFlowPresenter(livenessInteractor, imageUtils, schedulersProvider);
  }
}
