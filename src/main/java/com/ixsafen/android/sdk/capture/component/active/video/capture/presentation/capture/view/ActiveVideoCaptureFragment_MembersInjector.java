/*
 * Fills the injectable fields of an ActiveVideoCaptureFragment that already exists, so the
 * fragment gets these values without constructor parameters. Ten providers are stored when the
 * injector is built, and nothing is fetched until injectMembers runs; it asks each provider once
 * and passes the value to a static inject method that writes one field directly. Those static
 * methods can also be called on their own to set a single field. Because fields are written
 * without setters, they must stay non-private and reachable from this package, and a field rename
 * must be matched here.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view;

import com.ixsafen.android.sdk.capture.common.result.HapticFeedback;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.IxsafenCameraController;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.util.SurfaceSizeProvider;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util.AvcTimer;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.ActiveVideoCaptureViewModelImpl;
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.headturn.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.dagger.internal.DaggerGenerated;
import com.ixsafen.dagger.internal.InjectedFieldSignature;
import com.ixsafen.dagger.internal.QualifierMetadata;
import com.ixsafen.javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActiveVideoCaptureFragment_MembersInjector implements MembersInjector<ActiveVideoCaptureFragment> {
  /**
   * Held as a Provider rather than a value, so the SurfaceSizeProvider is only obtained when
   * injectMembers runs, and again on each later call.
   */
  private final Provider<SurfaceSizeProvider> surfaceSizeProvider;

  /**
   * Camera controller source; like every provider here it is queried once per injectMembers call,
   * never at construction.
   */
  private final Provider<IxsafenCameraController> cameraControllerProvider;

  private final Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<IxsafenAnalytics> analyticsProvider;

  private final Provider<HapticFeedback> hapticFeedbackProvider;

  /**
   * Both timer fields are typed Provider<AvcTimer>, so only the field name and argument position
   * tell the start-recording delay timer apart from the general delay timer.
   */
  private final Provider<AvcTimer> delayStartRecordingTimerProvider;

  /**
   * Backs the fragment's delayTimer field; it is a separate Provider from
   * delayStartRecordingTimerProvider even though both yield AvcTimer.
   */
  private final Provider<AvcTimer> delayTimerProvider;

  private final Provider<AnnouncementService> announcementServiceProvider;

  /**
   * Supplies the ActiveVideoCaptureViewModelImpl.Factory, not a view model instance, whereas
   * HeadTurnGuidanceViewModel is injected as a ready object.
   */
  private final Provider<ActiveVideoCaptureViewModelImpl.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and calls none of them; parameter order must match create() and the
   * field list, because swapping the two AvcTimer providers would still compile and silently
   * cross-wire the timers.
   */
  public ActiveVideoCaptureFragment_MembersInjector(
      Provider<SurfaceSizeProvider> surfaceSizeProvider,
      Provider<IxsafenCameraController> cameraControllerProvider,
      Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<IxsafenAnalytics> analyticsProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<AvcTimer> delayStartRecordingTimerProvider,
      Provider<AvcTimer> delayTimerProvider,
      Provider<AnnouncementService> announcementServiceProvider,
      Provider<ActiveVideoCaptureViewModelImpl.Factory> viewModelFactoryProvider) {
    this.surfaceSizeProvider = surfaceSizeProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.headTurnGuidanceViewModelProvider = headTurnGuidanceViewModelProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.hapticFeedbackProvider = hapticFeedbackProvider;
    this.delayStartRecordingTimerProvider = delayStartRecordingTimerProvider;
    this.delayTimerProvider = delayTimerProvider;
    this.announcementServiceProvider = announcementServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does no more than the constructor, but returns the MembersInjector interface type, so callers
   * need not name this class.
   */
  public static MembersInjector<ActiveVideoCaptureFragment> create(
      Provider<SurfaceSizeProvider> surfaceSizeProvider,
      Provider<IxsafenCameraController> cameraControllerProvider,
      Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<IxsafenAnalytics> analyticsProvider,
      Provider<HapticFeedback> hapticFeedbackProvider,
      Provider<AvcTimer> delayStartRecordingTimerProvider,
      Provider<AvcTimer> delayTimerProvider,
      Provider<AnnouncementService> announcementServiceProvider,
      Provider<ActiveVideoCaptureViewModelImpl.Factory> viewModelFactoryProvider) {
    // Arguments pass through in the same order as the constructor parameters; for the same-typed
    // timer providers, this order is the only thing tying each provider to its field.
    return new ActiveVideoCaptureFragment_MembersInjector(
        surfaceSizeProvider,
        cameraControllerProvider,
        headTurnGuidanceViewModelProvider,
        schedulersProvider,
        analyticsProvider,
        hapticFeedbackProvider,
        delayStartRecordingTimerProvider,
        delayTimerProvider,
        announcementServiceProvider,
        viewModelFactoryProvider);
  }

  /**
   * Each call queries all ten providers again, so injecting the same fragment twice overwrites
   * every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ActiveVideoCaptureFragment instance) {
    // Fields are set in this fixed order; if a provider throws, the fields set before it keep
    // their new values and the later ones are left untouched.
    injectSurfaceSizeProvider(instance, surfaceSizeProvider.get());
    injectCameraController(instance, cameraControllerProvider.get());
    injectHeadTurnGuidanceViewModel(instance, headTurnGuidanceViewModelProvider.get());
    // A provider that returns null is assigned as is; neither injectMembers nor the inject methods
    // check for null.
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectHapticFeedback(instance, hapticFeedbackProvider.get());
    // The two timer lines call different providers, so delayStartRecordingTimer and delayTimer
    // refer to one object only if both providers hand back the same AvcTimer.
    injectDelayStartRecordingTimer(instance, delayStartRecordingTimerProvider.get());
    injectDelayTimer(instance, delayTimerProvider.get());
    injectAnnouncementService(instance, announcementServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects surfaceSizeProvider into {@link ActiveVideoCaptureFragment#surfaceSizeProvider} by providing {@link com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.util.SurfaceSizeProvider}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.surfaceSizeProvider")
  public static void injectSurfaceSizeProvider(
      ActiveVideoCaptureFragment instance, SurfaceSizeProvider surfaceSizeProvider) {
    // Plain field write with no synchronization; when called outside injectMembers, it replaces
    // this one field and leaves the other nine as they were.
    instance.surfaceSizeProvider = surfaceSizeProvider;
  }

  /**
   * Injects cameraController into {@link ActiveVideoCaptureFragment#cameraController} by providing {@link com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.IxsafenCameraController}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.cameraController")
  public static void injectCameraController(
      ActiveVideoCaptureFragment instance, IxsafenCameraController cameraController) {
    // Overwrites any controller the fragment already holds; the previous controller is neither
    // released nor inspected here.
    instance.cameraController = cameraController;
  }

  /**
   * Injects headTurnGuidanceViewModel into {@link ActiveVideoCaptureFragment#headTurnGuidanceViewModel} by providing {@link com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.headturn.HeadTurnGuidanceViewModel}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.headTurnGuidanceViewModel")
  public static void injectHeadTurnGuidanceViewModel(
      ActiveVideoCaptureFragment instance,
      HeadTurnGuidanceViewModel headTurnGuidanceViewModel) {
    // The view model is taken as a ready object, so the fragment keeps whatever instance the
    // provider returned.
    instance.headTurnGuidanceViewModel = headTurnGuidanceViewModel;
  }

  /**
   * Injects schedulersProvider into {@link ActiveVideoCaptureFragment#schedulersProvider} by providing {@link com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.schedulersProvider")
  public static void injectSchedulersProvider(
      ActiveVideoCaptureFragment instance, SchedulersProvider schedulersProvider) {
    // Same direct write as the other inject methods; the reference is stored without the object
    // being called.
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Injects analytics into {@link ActiveVideoCaptureFragment#analytics} by providing {@link com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.analytics")
  public static void injectAnalytics(
      ActiveVideoCaptureFragment instance, IxsafenAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Injects hapticFeedback into {@link ActiveVideoCaptureFragment#hapticFeedback} by providing {@link com.ixsafen.android.sdk.capture.common.result.HapticFeedback}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.hapticFeedback")
  public static void injectHapticFeedback(
      ActiveVideoCaptureFragment instance, HapticFeedback hapticFeedback) {
    // Stores the HapticFeedback reference, so the fragment's field and this parameter point to the
    // same object.
    instance.hapticFeedback = hapticFeedback;
  }

  /**
   * Injects delayStartRecordingTimer into {@link ActiveVideoCaptureFragment#delayStartRecordingTimer} by providing {@link com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util.AvcTimer}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.delayStartRecordingTimer")
  public static void injectDelayStartRecordingTimer(
      ActiveVideoCaptureFragment instance, AvcTimer delayStartRecordingTimer) {
    // Writes only delayStartRecordingTimer; passing the same AvcTimer here and to injectDelayTimer
    // would make both fields share one timer.
    instance.delayStartRecordingTimer = delayStartRecordingTimer;
  }

  /**
   * Injects delayTimer into {@link ActiveVideoCaptureFragment#delayTimer} by providing {@link com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util.AvcTimer}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.delayTimer")
  public static void injectDelayTimer(
      ActiveVideoCaptureFragment instance, AvcTimer delayTimer) {
    instance.delayTimer = delayTimer;
  }

  /**
   * Injects announcementService into {@link ActiveVideoCaptureFragment#announcementService} by providing {@link com.ixsafen.android.sdk.capture.internal.service.AnnouncementService}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.announcementService")
  public static void injectAnnouncementService(
      ActiveVideoCaptureFragment instance, AnnouncementService announcementService) {
    // Reference assignment only; the AnnouncementService passed in is not called here.
    instance.announcementService = announcementService;
  }

  /**
   * Injects viewModelFactory into {@link ActiveVideoCaptureFragment#viewModelFactory} by providing {@link com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.ActiveVideoCaptureViewModelImpl.Factory}.
   */
  @InjectedFieldSignature("com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.ActiveVideoCaptureFragment.viewModelFactory")
  public static void injectViewModelFactory(
      ActiveVideoCaptureFragment instance,
      ActiveVideoCaptureViewModelImpl.Factory viewModelFactory) {
    // Last field set by injectMembers; the assignment compiles only while viewModelFactory stays
    // accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
