/*
 * Runs the active video capture screen as a state machine whose current state is held in a
 * BehaviorSubject. The state is driven by face detector results, head-turn guidance completion and
 * audio focus loss. initialize subscribes to these sources; each detected face is moved into
 * preview coordinates and compared with the oval frame, which yields visual and accessibility
 * feedback and a state change among FaceNotPresent, FaceAlignment, DelayStartRecording and
 * RecordingStarted. startRecording checks the mic and audio focus, then starts the camera and a
 * 100 ms tick timer; head-turn completion or the timer's limit ends the recording. onStop drops
 * all subscriptions and maps the current state to a restartable one, and onDestroy releases the
 * camera and the detector.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel

import androidx.annotation.VisibleForTesting

import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsCaptureStatus
import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsEvent
import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsFaceAlignment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.IxsafenCameraController
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.FaceDetectorAvc
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.FaceDetectorResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util.AvcTimer
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.util.OvalRect
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.headturn.HeadTurnGuidanceViewModel
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper.ToFaceAlignmentFeedbackAccessibilityMapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper.ToFaceAlignmentFeedbackMapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper.ToFaceAlignmentMapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper.ToPreviewCoordinatesTransformer
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model.FaceAlignment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model.FaceAlignmentFeedback
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.util.AudioFocusHelper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.util.MicAvailabilityHelper
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.plusAssign
import com.ixsafen.dagger.assisted.Assisted
import com.ixsafen.dagger.assisted.AssistedFactory
import com.ixsafen.dagger.assisted.AssistedInject

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * audioEnabled is fixed per instance through Factory; when it is false, startRecording skips both
 * the mic check and the audio-focus request.
 */
internal class ActiveVideoCaptureViewModelImpl @AssistedInject constructor(
    private val ovalRect: OvalRect,
    private val faceDetector: FaceDetectorAvc,
    private val cameraController: IxsafenCameraController,
    private val faceAlignmentTimer: AvcTimer,
    private val headTurnGuidanceViewModel: HeadTurnGuidanceViewModel,
    private val toPreviewCoordinatesTransformer: ToPreviewCoordinatesTransformer,
    private val toFaceAlignmentMapper: ToFaceAlignmentMapper,
    private val toFaceAlignmentFeedbackMapper: ToFaceAlignmentFeedbackMapper,
    private val toFaceAlignmentFeedbackAccessibilityMapper: ToFaceAlignmentFeedbackAccessibilityMapper,
    private val announcementService: AnnouncementService,
    private val analytics: IxsafenAnalytics,
    private val schedulersProvider: SchedulersProvider,
    private val micAvailabilityHelper: MicAvailabilityHelper,
    private val audioFocusHelper: AudioFocusHelper,
    @Assisted val audioEnabled: Boolean
) : ActiveVideoCaptureViewModel {

    /**
     * Assisted factory, so callers pass only audioEnabled while every other dependency is
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(audioEnabled: Boolean): ActiveVideoCaptureViewModelImpl
    }

    /**
     * Elapsed recording time in milliseconds, written on the UI thread from timer ticks and read
     * when head turning completes to reject recordings that are too short.
     */
    private var recordingTime: Long = 0

    /**
     * Holds the subscriptions made by initialize; onStop clears it, so a later initialize can
     * subscribe again without duplicating observers.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so the recording timer can be stopped on its own
     * (cancel, too-short, head-turn done) while the detector observers stay subscribed.
     */
    private val recordingTimerDisposable = CompositeDisposable()

    /**
     * Publish subject with no replay; it only receives faces while no recording is running,
     * because during recording faces go to head-turn guidance instead.
     */
    private val detectedFaceSubject = PublishSubject.create<FaceDetectorResult.FaceDetected>()
    override val detectedFace: Observable<FaceDetectorResult.FaceDetected> =
        detectedFaceSubject.hide()

    /**
     * Starts as FaceNotPresent; its current value is read synchronously by the is*State helpers,
     * which gate every pipeline below, while subscribers of viewState only see actual changes.
     */
    private val viewStateSubject: BehaviorSubject<ActiveVideoCaptureViewModel.ViewState> = BehaviorSubject
        .createDefault(ActiveVideoCaptureViewModel.ViewState.FaceNotPresent)
    override val viewState: Observable<ActiveVideoCaptureViewModel.ViewState> =
        viewStateSubject.hide().distinctUntilChanged()

    private val faceAlignmentFeedbackSubject = PublishSubject.create<FaceAlignmentFeedback>()
    /**
     * distinctUntilChanged makes analytics fire once per feedback change rather than per frame;
     * the doOnNext sits in the exposed chain, so each subscriber runs its own tracking.
     */
    override val faceAlignmentFeedback: Observable<FaceAlignmentFeedback> = faceAlignmentFeedbackSubject
        .hide()
        .distinctUntilChanged()
        .doOnNext { feedback ->
            val faceAlignment = when (feedback) {
                // Feedback names the action asked of the user, so MoveBack corresponds to a face
                // that is too close and MoveCloser to one that is too far.
                FaceAlignmentFeedback.MoveBack -> AvcAnalyticsFaceAlignment.FACE_TOO_CLOSE
                FaceAlignmentFeedback.MoveCloser -> AvcAnalyticsFaceAlignment.FACE_TOO_FAR
                FaceAlignmentFeedback.FaceNotCentered -> AvcAnalyticsFaceAlignment.FACE_NOT_CENTERED
                FaceAlignmentFeedback.FaceNotDetected -> AvcAnalyticsFaceAlignment.NO_FACE_DETECTED
                FaceAlignmentFeedback.FaceAligned -> AvcAnalyticsFaceAlignment.FACE_ALIGNED
                else -> return@doOnNext
            }
            trackFaceAlignmentAnalyticsEvent(faceAlignment)
        }

    /**
     * Defaults to Idle so a late subscriber immediately gets the latest accessibility feedback,
     * and repeated values are suppressed so announcements are not repeated.
     */
    private val faceAlignmentFeedbackAccessibilitySubject =
        BehaviorSubject.createDefault<FaceAlignmentFeedback>(FaceAlignmentFeedback.Idle)
    override val faceAlignmentFeedbackAccessibility: Observable<FaceAlignmentFeedback> =
        faceAlignmentFeedbackAccessibilitySubject.hide().distinctUntilChanged()

    /**
     * The no-face feedback timer is started first, while the state is still the default
     * FaceNotPresent; calling initialize again without onStop would add a second set of
     * subscriptions.
     */
    override fun initialize(previewRect: IxsafenRectF) {
        startFaceNotDetectedFeedbackTimer()
        observeFaceDetectionErrors()
        observeFaceNotDetected()
        observeFaceDetected(previewRect)
        observeHeadTurnCompleted()
        observeAudioFocus()
    }

    override fun startRecording() {
        // Branch order matters: the mic check runs only with audio enabled. The second condition
        // short-circuits, so focus is requested only when audio is enabled and the announcement
        // service is off; for example audioEnabled true, mic available, announcements off and
        // focus denied ends in AudioConflict.
        when {
            audioEnabled && !micAvailabilityHelper.isMicAvailable() ->
                setViewState(ActiveVideoCaptureViewModel.ViewState.Error.MicIsNotAvailable)

            !audioEnabled || announcementService.isEnabled() || audioFocusHelper.requestAudioFocusIfPossible() -> {
                // The state is set before the camera starts, so from the next frame on, detected
                // faces go to head-turn guidance and misalignment cancels the recording.
                setViewState(ActiveVideoCaptureViewModel.ViewState.RecordingStarted)
                cameraController.startRecording()
                startRecordingTimer()
                trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.CAPTURE_STARTED)
            }

            else ->
                setViewState(ActiveVideoCaptureViewModel.ViewState.Error.AudioConflict)
        }
    }

    /**
     * Releases audio focus before stopping the camera, then records the completed capture status.
     */
    override fun finishRecording() {
        audioFocusHelper.abandonAudioFocus()
        cameraController.stopRecording()
        setViewState(ActiveVideoCaptureViewModel.ViewState.RecordingFinished)
        trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.CAPTURE_COMPLETED)
    }

    override fun onAudioConflictAlertDialogDismissed() {
        onAlertDialogDismissed()
    }

    override fun onMicIsNotAvailableAlertDialogDismissed() {
        onAlertDialogDismissed()
    }

    /**
     * Besides returning to alignment, records that the user restarted after a too-fast capture.
     */
    override fun onRecordingIsTooShortAlertDialogDismissed() {
        onAlertDialogDismissed()
        analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTooFastRestartCapture)
    }

    /**
     * Records that the user restarted after a recording timeout.
     */
    override fun onRecordingTimeoutAlertDialogDismissed() {
        onAlertDialogDismissed()
        analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTimeoutRestartCapture)
    }

    /**
     * Subscriptions are cleared first so no detector or audio result can change state while the
     * timer is cancelled and the state is remapped; the camera is stopped last.
     */
    override fun onStop() {
        compositeDisposable.clear()
        faceAlignmentTimer.cancel()
        resetStates()
        cameraController.onStop()
    }

    /**
     * Releases the camera and closes the face detector, after which no new detector results are
     * expected.
     */
    override fun onDestroy() {
        cameraController.onDestroy()
        faceDetector.close()
    }

    override fun completeFlow() {
        setViewState(ActiveVideoCaptureViewModel.ViewState.Completed)
    }

    override fun isCompletedState(): Boolean = viewStateSubject.value == ActiveVideoCaptureViewModel.ViewState.Completed

    override fun trackScreenAnalyticsEvent() {
        analytics.track(AvcAnalyticsEvent.FaceAlignment)
    }

    /**
     * The timer is cleared first so its completion handler cannot also fire the timeout error; a
     * RuntimeException from stopping the camera is only logged, so callers still go on to their
     * state change.
     */
    private fun cancelRecording() {
        recordingTimerDisposable.clear()
        audioFocusHelper.abandonAudioFocus()
        try {
            cameraController.stopRecording()
        } catch (exception: RuntimeException) {
            Timber.e(exception)
        }
    }

    private fun emitFaceAlignmentAccessibilityFeedback(feedback: FaceAlignmentFeedback) {
        faceAlignmentFeedbackAccessibilitySubject.onNext(feedback)
    }

    private fun emitFaceAlignmentFeedback(feedback: FaceAlignmentFeedback) {
        faceAlignmentFeedbackSubject.onNext(feedback)
    }

    private fun trackFaceAlignmentAnalyticsEvent(faceAlignment: AvcAnalyticsFaceAlignment) {
        analytics.track(AvcAnalyticsEvent.FaceAlignmentStatus(faceAlignment.value))
    }

    private fun trackCaptureStatusAnalyticsEvent(status: AvcAnalyticsCaptureStatus) {
        analytics.track(AvcAnalyticsEvent.FaceCaptureStatus(status.value))
    }

    /**
     * Fixed 14,000 ms limit; with 100 ms ticks, the recording timer completes on tick 140.
     */
    private fun getAdjustedMaxRecordingTime(): Long {
        return 14_000L
    }

    /**
     * Delay before the first no-face feedback: 10,000 ms when the announcement service is enabled,
     * 5,000 ms otherwise.
     */
    private fun getFaceNotDetectedFeedbackTimeout(): Long {
        return if (announcementService.isEnabled()) {
            TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS_ACCESSIBILITY
        } else {
            TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS
        }
    }

    /**
     * Delay after no-face feedback before the FaceAlignmentTimeout error: 10,000 ms with
     * announcements, 5,000 ms otherwise.
     */
    private fun getFaceNotDetectedTransitionTimeout(): Long {
        return if (announcementService.isEnabled()) {
            TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS_ACCESSIBILITY
        } else {
            TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS
        }
    }

    /**
     * Returns a copy whose faceRect is mapped from the detector's inputRect space into previewRect
     * coordinates, so it can be compared with the oval computed from the same preview size; the
     * other fields are unchanged.
     */
    private fun getTransformedFaceDetected(
        faceDetected: FaceDetectorResult.FaceDetected,
        previewRect: IxsafenRectF
    ) = faceDetected.run {
        copy(
            faceRect = toPreviewCoordinatesTransformer.transform(
                inputRect,
                faceRect,
                previewRect
            )
        )
    }

    /**
     * Any face result seen while in FaceNotPresent cancels the pending no-face timer. A misaligned
     * face cancels a running recording and returns to FaceAlignment, while an aligned face only
     * advances from FaceNotPresent or FaceAlignment, leaving DelayStartRecording and
     * RecordingStarted as they are.
     */
    private fun handleFaceAlignment(faceAlignment: FaceAlignment) {
        if (isFaceNotPresentState()) {
            faceAlignmentTimer.cancel()
        }
        when (faceAlignment) {
            is FaceAlignment.FaceCenterIsNotAligned,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooBig,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooSmall -> {
                resetPreviewIfRecordingStartedState()
                setViewState(ActiveVideoCaptureViewModel.ViewState.FaceAlignment)
            }

            FaceAlignment.FaceCenterIsAligned.FaceIsAligned -> {
                if (isFaceNotPresentState() || isFaceAlignmentState()) {
                    setViewState(ActiveVideoCaptureViewModel.ViewState.DelayStartRecording)
                }
            }
        }
    }

    /**
     * Reached only from FaceAlignment, DelayStartRecording or RecordingStarted; feedback is sent
     * at once, and the state becomes FaceAlignmentTimeout unless a face returns and cancels the
     * transition timer first.
     */
    private fun handleFaceNotDetected() {
        resetPreviewIfRecordingStartedState()
        setViewState(ActiveVideoCaptureViewModel.ViewState.FaceNotPresent)
        FaceAlignmentFeedback.FaceNotDetected.also { feedback ->
            emitFaceAlignmentFeedback(feedback)
            emitFaceAlignmentAccessibilityFeedback(feedback)
        }
        startFaceNotDetectedTransitionTimeoutTimer()
    }

    private fun isDelayStartRecordingState(): Boolean {
        return viewStateSubject.value == ActiveVideoCaptureViewModel.ViewState.DelayStartRecording
    }

    private fun isFaceAlignmentState(): Boolean {
        return viewStateSubject.value == ActiveVideoCaptureViewModel.ViewState.FaceAlignment
    }

    /**
     * True only for a misaligned face while recording, which is the case that cancels the capture.
     */
    private fun isFaceMisalignedDuringRecording(faceAlignment: FaceAlignment): Boolean {
        return when (faceAlignment) {
            is FaceAlignment.FaceCenterIsNotAligned,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooBig,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooSmall -> {
                isRecordingStartedState()
            }

            else -> false
        }
    }

    private fun isFaceNotPresentState(): Boolean {
        return viewStateSubject.value == ActiveVideoCaptureViewModel.ViewState.FaceNotPresent
    }

    private fun isRecordingStartedState(): Boolean {
        return viewStateSubject.value == ActiveVideoCaptureViewModel.ViewState.RecordingStarted
    }

    /**
     * Every emission leads to AudioConflict, handled on the UI thread where the state is read.
     */
    private fun observeAudioFocus() {
        compositeDisposable += audioFocusHelper.focusLostObservable
            .observeOn(schedulersProvider.ui)
            .subscribe(::handleAudioFocusLost)
    }

    /**
     * The oval is computed once per initialize. Detector frames are transformed off the UI thread,
     * then alignment is mapped with the last flag true while in DelayStartRecording or
     * RecordingStarted. Results in any other state, such as errors, DelayFinishRecording,
     * RecordingFinished or Completed, are dropped before feedback and state handling.
     */
    private fun observeFaceDetected(previewRect: IxsafenRectF) {
        val ovalFrame = ovalRect.get(previewRect.width(), previewRect.height())

        compositeDisposable += faceDetector.resultObservable
            .filter { it is FaceDetectorResult.FaceDetected }
            .cast(FaceDetectorResult.FaceDetected::class.java)
            .map { getTransformedFaceDetected(it, previewRect) }
            .observeOn(schedulersProvider.ui)
            .doOnNext(::handleDetectedFace)
            .map { toFaceAlignmentMapper.map(ovalFrame, it.faceRect, it.faceAngle, isDelayStartRecordingState() || isRecordingStartedState()) }
            .filter { isFaceNotPresentState() || isFaceAlignmentState() || isDelayStartRecordingState() || isRecordingStartedState() }
            .doOnNext { emitFaceAlignmentFeedback(toFaceAlignmentFeedbackMapper.map(it)) }
            .doOnNext {
                // During recording, a misaligned face first pushes FaceNotCentered; if the mapped
                // feedback differs, accessibility subscribers receive both values in that order.
                if (isFaceMisalignedDuringRecording(it)) {
                    emitFaceAlignmentAccessibilityFeedback(FaceAlignmentFeedback.FaceNotCentered)
                }
                emitFaceAlignmentAccessibilityFeedback(toFaceAlignmentFeedbackAccessibilityMapper.map(it))
            }
            .subscribe(::handleFaceAlignment)
    }

    /**
     * Consecutive equal results are dropped before filtering, so a repeated error is handled once
     * until a different result arrives.
     */
    private fun observeFaceDetectionErrors() {
        compositeDisposable += faceDetector.resultObservable
            .distinctUntilChanged()
            .filter { it is FaceDetectorResult.Error }
            .cast(FaceDetectorResult.Error::class.java)
            .observeOn(schedulersProvider.ui)
            .subscribe(::handleFaceDetectionError)
    }

    /**
     * A run of no-face frames triggers once. In FaceNotPresent it is ignored because the feedback
     * timer covers that state; the state filter runs before observeOn, on the detector's thread.
     */
    private fun observeFaceNotDetected() {
        compositeDisposable += faceDetector.resultObservable
            .distinctUntilChanged()
            .filter { it is FaceDetectorResult.FaceNotDetected }
            .cast(FaceDetectorResult.FaceNotDetected::class.java)
            .filter { isFaceAlignmentState() || isDelayStartRecordingState() || isRecordingStartedState() }
            .observeOn(schedulersProvider.ui)
            .subscribe(::handleFaceNotDetectedEvent)
    }

    /**
     * Completion only counts while recording; this chain has no observeOn, so the handler runs on
     * the thread that emits the guidance state.
     */
    private fun observeHeadTurnCompleted() {
        compositeDisposable += headTurnGuidanceViewModel
            .viewState
            .filter { it.isCompleted }
            .filter { isRecordingStartedState() }
            .subscribe(::handleHeadTurnCompleted)
    }

    /**
     * Shared by all alert dismissals: resets the camera and resumes alignment, where a new aligned
     * face can restart the countdown.
     */
    private fun onAlertDialogDismissed() {
        cameraController.reset()
        setViewState(ActiveVideoCaptureViewModel.ViewState.FaceAlignment)
    }

    /**
     * A face lost or misaligned during recording aborts it, resets the camera preview and records
     * FACE_LOST.
     */
    private fun resetPreviewIfRecordingStartedState() {
        if (isRecordingStartedState()) {
            cancelRecording()
            cameraController.reset()
            trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.FACE_LOST)
        }
    }

    /**
     * Maps the state for a restart after onStop: alignment and error states go back to
     * FaceNotPresent, a recording in progress is cancelled first, and a finished recording becomes
     * Completed. Any other state, such as FaceNotPresent or Completed, is left as is.
     */
    private fun resetStates() {
        val newState = when (viewStateSubject.value) {
            ActiveVideoCaptureViewModel.ViewState.FaceAlignment,
            ActiveVideoCaptureViewModel.ViewState.DelayStartRecording,
            is ActiveVideoCaptureViewModel.ViewState.Error -> ActiveVideoCaptureViewModel.ViewState.FaceNotPresent

            ActiveVideoCaptureViewModel.ViewState.RecordingStarted,
            ActiveVideoCaptureViewModel.ViewState.DelayFinishRecording -> {
                cancelRecording()
                ActiveVideoCaptureViewModel.ViewState.FaceNotPresent
            }

            ActiveVideoCaptureViewModel.ViewState.RecordingFinished -> ActiveVideoCaptureViewModel.ViewState.Completed

            else -> return
        }
        setViewState(newState)
    }

    /**
     * Runs only if no face has been seen yet. Without announcements, feedback appears after 5,000
     * ms and the timeout error after another 5,000 ms, 10,000 ms in total; with announcements the
     * total is 20,000 ms.
     */
    private fun startFaceNotDetectedFeedbackTimer() {
        if (isFaceNotPresentState()) {
            faceAlignmentTimer.start(getFaceNotDetectedFeedbackTimeout()) {
                FaceAlignmentFeedback.FaceNotDetected.also { feedback ->
                    emitFaceAlignmentFeedback(feedback)
                    emitFaceAlignmentAccessibilityFeedback(feedback)
                }
                startFaceNotDetectedTransitionTimeoutTimer()
            }
        }
    }

    private fun startFaceNotDetectedTransitionTimeoutTimer() {
        // The callback sets the error state without checking the current state, so it relies on
        // handleFaceAlignment cancelling the timer once a face is found.
        faceAlignmentTimer.start(getFaceNotDetectedTransitionTimeout()) {
            setViewState(ActiveVideoCaptureViewModel.ViewState.Error.FaceAlignmentTimeout)
        }
    }

    private fun startRecordingTimer() {
        // interval emits 0, 1, 2 and so on every 100 ms. takeUntil passes the matching tick and
        // then completes, so tick 140 gives 14,000 ms and triggers the timeout. Clearing
        // recordingTimerDisposable earlier disposes the chain, so doOnComplete does not run.
        recordingTimerDisposable += Observable.interval(TIMER_PERIOD_MILLISECONDS, TimeUnit.MILLISECONDS, schedulersProvider.timer)
            .takeUntil { recordingTime: Long ->
                recordingTime * TIMER_PERIOD_MILLISECONDS == getAdjustedMaxRecordingTime()
            }
            .observeOn(schedulersProvider.ui)
            .doOnNext { recordingTime: Long ->
                this.recordingTime = recordingTime * TIMER_PERIOD_MILLISECONDS
            }
            .doOnComplete {
                cancelRecording()
                setViewState(ActiveVideoCaptureViewModel.ViewState.Error.RecordingTimeout)
                analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTimeout)
            }
            .subscribe()
    }

    /**
     * Every detector error is tracked with its message, but only FaceDetectionUnavailable moves
     * the screen into an error state.
     */
    private fun handleFaceDetectionError(faceDetectorResult: FaceDetectorResult.Error) {
        analytics.track(AvcAnalyticsEvent.MLKitError(faceDetectorResult.message))
        if (faceDetectorResult is FaceDetectorResult.Error.FaceDetectionUnavailable) {
            setViewState(ActiveVideoCaptureViewModel.ViewState.Error.FaceDetectionImpossible(faceDetectorResult.message))
        }
    }

    /**
     * Runs before the state filter: while recording, the face angle drives head-turn guidance; in
     * any other state the face is published for drawing.
     */
    private fun handleDetectedFace(detectedFace: FaceDetectorResult.FaceDetected) {
        if (isRecordingStartedState()) {
            headTurnGuidanceViewModel.handleFaceRotation(detectedFace.faceAngle)
        } else {
            detectedFaceSubject.onNext(detectedFace)
        }
    }

    /**
     * For example, recordingTime 1,200 ms is below the 1,500 ms minimum and fails as too short,
     * while 2,000 ms stops the timer and waits in DelayFinishRecording; audio focus is released
     * later by finishRecording.
     */
    private fun handleHeadTurnCompleted(state: HeadTurnGuidanceViewModel.ViewState) {
        if (recordingTime < MIN_RECORDING_TIME_MILLISECONDS) {
            cancelRecording()
            setViewState(ActiveVideoCaptureViewModel.ViewState.Error.RecordingIsTooShort)
            analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTooFast)
        } else {
            recordingTimerDisposable.clear()
            setViewState(ActiveVideoCaptureViewModel.ViewState.DelayFinishRecording)
        }
    }

    /**
     * Cancels only an active recording, but shows AudioConflict in every state.
     */
    private fun handleAudioFocusLost(focusHasBeenLost: Boolean) {
        if (isRecordingStartedState()) {
            cancelRecording()
        }
        setViewState(ActiveVideoCaptureViewModel.ViewState.Error.AudioConflict)
    }

    private fun handleFaceNotDetectedEvent(faceNotDetected: FaceDetectorResult.FaceNotDetected) {
        handleFaceNotDetected()
    }

    /**
     * setViewState is internal so tests can set the viewState
     */
    @VisibleForTesting
    internal fun setViewState(viewState: ActiveVideoCaptureViewModel.ViewState) {
        // The subject is updated synchronously, so state checks made right after this call already
        // see the new value.
        viewStateSubject.onNext(viewState)
    }

    companion object {

        /*
         * Polling interval (periodically every 100ms) at which recording time is emitted.
         */

        @VisibleForTesting
        internal const val TIMER_PERIOD_MILLISECONDS = 100L

        /**
         * Head-turn completion before this much recorded time is treated as too short.
         */
        @VisibleForTesting
        internal const val MIN_RECORDING_TIME_MILLISECONDS = 1500L

        @VisibleForTesting
        internal const val MAX_RECORDING_TIME_MILLISECONDS = 15_000L

        /**
         * Delay before no-face feedback when announcements are off.
         */
        @VisibleForTesting
        internal const val TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS = 5_000L

        /**
         * Longer no-face feedback delay used while the announcement service is enabled.
         */
        @VisibleForTesting
        internal const val TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS_ACCESSIBILITY = 10_000L

        /**
         * Time from no-face feedback to the FaceAlignmentTimeout error when announcements are off.
         */
        @VisibleForTesting
        internal const val TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS = 5_000L

        /**
         * Longer no-face timeout used while the announcement service is enabled.
         */
        @VisibleForTesting
        internal const val TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS_ACCESSIBILITY = 10_000L
    }
}
