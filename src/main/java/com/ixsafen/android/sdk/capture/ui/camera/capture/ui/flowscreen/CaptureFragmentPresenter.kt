/*
 * Controls when the capture screen's shutter button appears and when auto-capture runs. Setup
 * stores the view, capture mode, step data and button delay, and these lateinit fields must be set
 * before the first resume. On resume, edge-detected mode starts the auto-capture helper: it
 * captures the current frame when a result is a valid document image and passes every result to
 * the view. Other modes show the button at once or after an Rx timer that emits on the UI
 * scheduler. Pause disposes both timers.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.AutoCaptureMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.utils.rxDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class CaptureFragmentPresenter(
    val nativeDetector: NativeDetector,
    val autocaptureHelper: DocumentAutoCaptureHelper,
    private val schedulersProvider: SchedulersProvider
) : ImageProcessingCapturePresenter(), LifecycleObserver {

    private lateinit var view: View
    private lateinit var autoCaptureMode: AutoCaptureMode
    private lateinit var captureStepDataBundle: CaptureStepDataBundle

    private var actionButtonDisplayDelay: Long = 0L

    private var manualFallbackDisposable: Disposable? = null
    private var actionButtonDisplayDisposable: Disposable? = null
    /**
     * Set once the manual fallback timer fires and never cleared, so it outlives pause and resume.
     */
    private var manualCounterTriggered = false

    interface View: ImageProcessingView {
        fun showCaptureActionButton()
    }

    /**
     * Folded-document support selects the alternative main text, falling back to the standard main
     * text when no alternative exists.
     */
    fun getMainTextResId(screenConfig: ScreenConfig.Capture): Int =
        if (isFoldedDocumentSupported(screenConfig.metaData)) {
            screenConfig.mainAlternativeStringResId
                ?: screenConfig.mainStringResId
        } else {
            screenConfig.mainStringResId
        }

    /**
     * Unlike the main text, there is no fallback here, so a null alternative is returned as null.
     */
    fun getSecondaryTextResId(screenConfig: ScreenConfig.Capture): Int? =
        if (isFoldedDocumentSupported(screenConfig.metaData)) {
            screenConfig.secondaryAlternativeStringResId
        } else {
            screenConfig.secondaryStringResId
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Disposing on pause keeps a timer from reaching the view while the screen is paused;
        // onResume schedules them again.
        rxDispose(manualFallbackDisposable, actionButtonDisplayDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("Detekt.ComplexMethod", "NestedBlockDepth")
    fun onResume() {
        // The else branch covers the remaining modes, which count down to a manual fallback. After
        // that countdown has fired once, later resumes use the display delay instead.
        when (val fallbackState = autoCaptureMode) {
            is AutoCaptureMode.CaptureOnEdgeDetected -> {
                val autoCaptureDelay: Long = fallbackState.autoCaptureDelayMs
                val manualFallbackDelay: Long = fallbackState.manualFallBackDelay
                autocaptureHelper.start(
                    autoCaptureDelay = autoCaptureDelay,
                    manualFallbackDelay = manualFallbackDelay,
                    onAutoCaptureStart = { /* do nothing */ },
                    onManualFallback = { view.showCaptureActionButton() },
                    documentType = captureStepDataBundle.documentType!!,
                    countryCode = captureStepDataBundle.countryCode,
                    docSide = captureStepDataBundle.docSide,
                    resultHandler = { result: DocumentProcessingResults ->
                        if (result.isValidDocumentImage) {
                            // The helper is stopped before the frame is captured. The result still
                            // reaches the view after that.
                            autocaptureHelper.stop()
                            view.captureCurrentFrame()
                        }
                        view.onImageProcessingResult(result)
                    }
                )
            }
            is AutoCaptureMode.Disabled ->
                showDelayedActionButton(actionButtonDisplayDelay)
            else -> {
                if (manualCounterTriggered) {
                    showDelayedActionButton(actionButtonDisplayDelay)
                } else {
                    startManualFallbackCounter(fallbackState.manualFallBackDelay)
                }
            }
        }
    }

    private fun showDelayedActionButton(actionButtonDisplayDelay: Long) {
        // A delay of 0 shows the button synchronously. A delay of 1500 shows it after a 1.5 second
        // timer.
        if (actionButtonDisplayDelay == 0L) {
            view.showCaptureActionButton()
        } else {
            startActionButtonDisplayCounter(actionButtonDisplayDelay)
        }
    }

    private fun startActionButtonDisplayCounter(delay: Long) {
        // Disposing any earlier timer first leaves at most one pending, even after repeated
        // resumes.
        actionButtonDisplayDisposable.rxDispose()
        actionButtonDisplayDisposable = Observable.timer(
            delay,
            TimeUnit.MILLISECONDS,
            schedulersProvider.timer
        )
            .observeOn(schedulersProvider.ui)
            .subscribe { _ -> view.showCaptureActionButton() }
    }

    /**
     * The flag is set before the button is shown, so the next resume goes through
     * showDelayedActionButton.
     */
    private fun startManualFallbackCounter(delay: Long) {
        manualFallbackDisposable.rxDispose()
        manualFallbackDisposable = Observable.timer(
            delay,
            TimeUnit.MILLISECONDS,
            schedulersProvider.timer
        )
            .observeOn(schedulersProvider.ui)
            .subscribe { _ ->
                manualCounterTriggered = true
                view.showCaptureActionButton()
            }
    }

    /**
     * Must run before onResume, because onResume reads the lateinit view, mode and bundle and
     * would throw if they were unset.
     */
    fun setup(
        view: View,
        autoCaptureMode: AutoCaptureMode,
        captureStepDataBundle: CaptureStepDataBundle,
        actionButtonDisplayDelay: Long
    ) {
        this.view = view
        this.autoCaptureMode = autoCaptureMode
        this.captureStepDataBundle = captureStepDataBundle
        this.actionButtonDisplayDelay = actionButtonDisplayDelay
    }
}
