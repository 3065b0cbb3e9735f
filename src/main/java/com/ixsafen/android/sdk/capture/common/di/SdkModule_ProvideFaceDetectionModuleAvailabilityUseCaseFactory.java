/*
 * Supplies a GetFaceDetectionModuleAvailabilityUseCase that SdkModule builds from a
 * ModuleInstallClient and a FaceDetector. get() resolves both providers at call time, install
 * client first and detector second. It then hands them with the module to the static
 * provideFaceDetectionModuleAvailabilityUseCase, which calls SdkModule and checks the result.
 * Nothing is cached here, so whether a call yields a fresh use case depends on the providers and
 * the module.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.mlkit.vision.face.FaceDetector;
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.GetFaceDetectionModuleAvailabilityUseCase;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.Preconditions;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.dagger.internal.ScopeMetadata;
import com.ixsafen.javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideFaceDetectionModuleAvailabilityUseCaseFactory implements Factory<GetFaceDetectionModuleAvailabilityUseCase> {
  private final SdkModule module;

  /**
   * Resolved on every get(); its value becomes the module's first argument.
   */
  private final Provider<ModuleInstallClient> installClientProvider;

  /**
   * Resolved on every get() after the install client; its FaceDetector becomes the module's second
   * argument.
   */
  private final Provider<FaceDetector> faceDetectionModelProvider;

  public SdkModule_ProvideFaceDetectionModuleAvailabilityUseCaseFactory(SdkModule module,
                                                                        Provider<ModuleInstallClient> installClientProvider,
                                                                        Provider<FaceDetector> faceDetectionModelProvider) {
    this.module = module;
    this.installClientProvider = installClientProvider;
    this.faceDetectionModelProvider = faceDetectionModelProvider;
  }

  @Override
  public GetFaceDetectionModuleAvailabilityUseCase get() {
    // Java evaluates arguments left to right, so installClientProvider.get() runs before
    // faceDetectionModelProvider.get(), and a provider that throws stops the module call from
    // happening.
    return provideFaceDetectionModuleAvailabilityUseCase(module, installClientProvider.get(), faceDetectionModelProvider.get());
  }

  /**
   * Stores the providers without resolving them; no dependency is fetched until get().
   */
  public static SdkModule_ProvideFaceDetectionModuleAvailabilityUseCaseFactory create(
      SdkModule module, Provider<ModuleInstallClient> installClientProvider,
      Provider<FaceDetector> faceDetectionModelProvider) {
    return new SdkModule_ProvideFaceDetectionModuleAvailabilityUseCaseFactory(module, installClientProvider, faceDetectionModelProvider);
  }

  /**
   * Static form that takes already-resolved dependencies and works without a factory instance. The
   * module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GetFaceDetectionModuleAvailabilityUseCase provideFaceDetectionModuleAvailabilityUseCase(
      SdkModule instance, ModuleInstallClient installClient,
      FaceDetector faceDetectionModel) {
    GetFaceDetectionModuleAvailabilityUseCase useCase = instance.provideFaceDetectionModuleAvailabilityUseCase(installClient, faceDetectionModel);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
