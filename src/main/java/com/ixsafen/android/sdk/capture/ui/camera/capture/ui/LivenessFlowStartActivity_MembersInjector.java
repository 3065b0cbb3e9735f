/*
 * Fills the injected fields of a LivenessFlowStartActivity that already exists, using six
 * providers. injectMembers first sets the two fields inherited from the base activity, through the
 * static setters of BaseActivity_MembersInjector. It then sets the permissions manager, presenter,
 * liveness service and config through this class's own static setters. Each value is drawn from
 * its provider at the moment injectMembers runs, so these fields stay unset until then. The
 * setters write the fields directly, so those fields have to be accessible from this package.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor;
import com.ixsafen.android.sdk.capture.internal.performance.PerformanceAnalytics;
import com.ixsafen.android.sdk.capture.ui.BaseActivity_MembersInjector;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InjectedFieldSignature;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LivenessFlowStartActivity_MembersInjector implements MembersInjector<LivenessFlowStartActivity> {
  /**
   * The first two providers feed fields declared on the base activity rather than on
   * LivenessFlowStartActivity itself.
   */
  private final Provider<ConfigurationInteractor> configurationInteractorProvider;

  private final Provider<PerformanceAnalytics> performanceAnalyticsProvider;

  private final Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider;

  private final Provider<CaptureFlowPresenter> presenterProvider;

  private final Provider<DocumentLivenessService> livenessServiceProvider;

  private final Provider<IxsafenConfig> ixsafenConfigProvider;

  public LivenessFlowStartActivity_MembersInjector(
      Provider<ConfigurationInteractor> configurationInteractorProvider,
      Provider<PerformanceAnalytics> performanceAnalyticsProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<CaptureFlowPresenter> presenterProvider,
      Provider<DocumentLivenessService> livenessServiceProvider,
      Provider<IxsafenConfig> ixsafenConfigProvider) {
    this.configurationInteractorProvider = configurationInteractorProvider;
    this.performanceAnalyticsProvider = performanceAnalyticsProvider;
    this.runtimePermissionsManagerProvider = runtimePermissionsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.livenessServiceProvider = livenessServiceProvider;
    this.ixsafenConfigProvider = ixsafenConfigProvider;
  }

  public static MembersInjector<LivenessFlowStartActivity> create(
      Provider<ConfigurationInteractor> configurationInteractorProvider,
      Provider<PerformanceAnalytics> performanceAnalyticsProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<CaptureFlowPresenter> presenterProvider,
      Provider<DocumentLivenessService> livenessServiceProvider,
      Provider<IxsafenConfig> ixsafenConfigProvider) {
    return new LivenessFlowStartActivity_MembersInjector(configurationInteractorProvider, performanceAnalyticsProvider, runtimePermissionsManagerProvider, presenterProvider, livenessServiceProvider, ixsafenConfigProvider);
  }

  @Override
  public void injectMembers(LivenessFlowStartActivity instance) {
    // The inherited fields go through the base activity's setters because those fields belong to
    // that class. The order here only fixes the order in which values are requested from the
    // providers.
    BaseActivity_MembersInjector.injectConfigurationInteractor(instance, configurationInteractorProvider.get());
    BaseActivity_MembersInjector.injectPerformanceAnalytics(instance, performanceAnalyticsProvider.get());
    // Each provider is asked once per injectMembers call, so injecting the same activity again
    // replaces every field with newly provided values.
    injectRuntimePermissionsManager(instance, runtimePermissionsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLivenessService(instance, livenessServiceProvider.get());
    injectIxsafenConfig(instance, ixsafenConfigProvider.get());
  }

  /**
   * Static setters let one field be set from a value already in hand, without a provider;
   * injectMembers itself sets the inherited fields this way through the base activity's setters.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity.livenessService")
  public static void injectLivenessService(LivenessFlowStartActivity instance,
      DocumentLivenessService livenessService) {
    instance.livenessService = livenessService;
  }

  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity.ixsafenConfig")
  public static void injectIxsafenConfig(LivenessFlowStartActivity instance,
      IxsafenConfig ixsafenConfig) {
    instance.ixsafenConfig = ixsafenConfig;
  }

  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity.presenter")
  public static void injectPresenter(LivenessFlowStartActivity instance,
      CaptureFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity.runtimePermissionsManager")
  public static void injectRuntimePermissionsManager(LivenessFlowStartActivity instance,
      RuntimePermissionsManager runtimePermissionsManager) {
    instance.runtimePermissionsManager = runtimePermissionsManager;
  }
}
