/*
 * Builds capture-screen presenters for the dependency-injection graph. The three provider fields
 * are fixed at construction, and each get() call asks every provider for a value and passes the
 * three results to newInstance, which calls the presenter constructor. create does the same job as
 * the public constructor, and newInstance lets code build a presenter from ready-made dependencies
 * without any providers.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptureFragmentPresenter_Factory implements Factory<CaptureFragmentPresenter> {
  private final Provider<NativeDetector> nativeDetectorProvider;

  private final Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  @Override
  public CaptureFragmentPresenter get() {
    // Providers are queried in constructor-argument order (detector, helper, schedulers) on every
    // call, so each get() yields a new presenter; whether its dependencies are shared depends on
    // the providers passed in.
    return newInstance(nativeDetectorProvider.get(), autocaptureHelperProvider.get(), schedulersProvider.get());
  }

  public CaptureFragmentPresenter_Factory(Provider<NativeDetector> nativeDetectorProvider,
      Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Nothing is checked here: a null provider is stored and only fails with a
    // NullPointerException once get() runs.
    this.nativeDetectorProvider = nativeDetectorProvider;this.autocaptureHelperProvider = autocaptureHelperProvider;this.schedulersProvider = schedulersProvider;}

  public static CaptureFragmentPresenter_Factory create(
      Provider<NativeDetector> nativeDetectorProvider,
      Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CaptureFragmentPresenter_Factory(nativeDetectorProvider, autocaptureHelperProvider, schedulersProvider);
  }

  public static CaptureFragmentPresenter newInstance(NativeDetector nativeDetector,
      DocumentAutoCaptureHelper autocaptureHelper, SchedulersProvider schedulersProvider) {
    return new CaptureFragmentPresenter(nativeDetector, autocaptureHelper, schedulersProvider);
  }
}
