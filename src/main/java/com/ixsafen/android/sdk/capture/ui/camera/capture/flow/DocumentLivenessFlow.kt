/*
 * Runs a document liveness capture: a start still, a video recording with timed torch switching, a
 * stop, an optional end still, and then an upload of the files that share one session id. The
 * steps come from DocumentLivenessFlowFactory and are driven by BaseFlow. Screens call back
 * through the listener interfaces, and the camera callbacks advance the flow only when the current
 * step tag matches. Three timer disposables hold pending delayed actions and are disposed on pause
 * and on back. captureSessionId is the shared state that ties the file names together, and
 * initCaptureSession clears it.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.Manifest
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureCheckFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ProgressStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ResultStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.FileUploadListener
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.rxDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

internal class DocumentLivenessFlow(
    captureFlow: CaptureFlow,
    private val dataBundle: CaptureStepDataBundle,
    private val livenessService: DocumentLivenessService,
    onFlowEndAction: (Int, Intent?) -> Unit
) : BaseFlow(captureFlow, onFlowEndAction),
    CaptureInfoStepActionListener, CaptureStepActionListener, InfoStepActionListener, ResultStepActionListener,
    ProgressStepActionListener, FileUploadListener {

    /**
     * Assigned in init and replaced in onMetaDataEnriched; flowSteps reads it again on every
     * access, so a replaced factory takes effect at the next read.
     */
    private lateinit var documentLivenessFlowFactory: DocumentLivenessFlowFactory
    /**
     * Null means no session yet; getCaptureSessionId fills it on first use.
     */
    private var captureSessionId: String? = null
    /**
     * Set just before captureImage or startVideoCapture so that captureFilename names the file
     * being written.
     */
    private var currentCaptureFilename: String? = null
    /**
     * Pending showNext from showDelayedNext; it is replaced on each call.
     */
    private var delayedNextStepDisposable: Disposable? = null
    private var delayedTorchToggleDisposable: Disposable? = null
    private var delayedVideoStopDisposable: Disposable? = null

    init {
        // Injection runs before the listener and factory are wired up.
        SdkController.getInstance().getSdkComponent().inject(this)
        // Upload results come back to this object through onFileUploadFailed, onFilesNotFound and
        // onFilesUploaded.
        livenessService.fileUploadListener = this
        // getVideoMediaURI goes through getCaptureSessionId, so constructing the flow already
        // creates a session id; the info screen later clears it and builds a new one.
        documentLivenessFlowFactory = DocumentLivenessFlowFactory(
            dataBundle, getVideoMediaURI(), this, this, this, captureFlow, this, this
        )
    }

    /**
     * If no capture has set a filename yet, this shows an error whose action finishes the activity
     * before returning a value.
     */
    override val captureFilename: String get() = this.currentCaptureFilename
        ?: {
            captureFlow.showMessage(
                R.string.ixsafen_generic_error_title,
                R.string.ixsafen_video_confirmation_error_media_player,
                { captureFlow.finishActivity() }
            )
            ""
        }.invoke()

    /**
     * Back navigation stops at these steps.
     */
    override val backStopStepTags: ArrayList<String> get() = arrayListOf(
        "FLOW_INFO_SCREEN_TAG",
        "VIDEO_CAPTURED_CONFIRMATION_TAG"
    )

    override val flowSteps: List<FlowStep> get() = documentLivenessFlowFactory.getFlowSteps()

    override val requiredPermissions: List<String> get() = listOf(Manifest.permission.CAMERA)

    override fun onBackPressed() {
        // Cancels the pending timers so they cannot call showNext, stopVideoCapture or toggle the
        // torch after the user leaves the step.
        rxDispose(delayedNextStepDisposable, delayedVideoStopDisposable, delayedTorchToggleDisposable)
        super.onBackPressed()
    }

    override fun onCaptureStepAction(screenTag: String) {
        when (screenTag) {
            "VIDEO_CAPTURE_START_SCREEN" -> captureStartImage()
            "VIDEO_CAPTURE_BACK_SCREEN_TAG" -> {
                // Turns the torch off before leaving the back-side screen so it does not stay lit
                // on the next step.
                toggleTorch(TorchMode.OFF)
                showNext()
            }

            else -> return
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Releases the camera, stops any recording, then resets the session through
        // initCaptureSession.
        captureFlow.setCameraRequirements(CameraRequirements.None())
        captureFlow.stopVideoCapture()
        initCaptureSession()
    }

    override fun onFileUploadFailed(errorType: ErrorType) {
        captureFlow.hideLoadingProgress()
        captureFlow.showFileUploadErrorDialog(errorType)
    }

    override fun onFilesNotFound() {
        captureFlow.hideLoadingProgress()
        captureFlow.showFilesNotFoundErrorDialog()
    }

    override fun onFilesUploaded(documentResponse: DocumentLivenessResponse) {
        captureFlow.hideLoadingProgress()
        // The service response is turned into an Intent and handed to completeFlow.
        completeFlow(IntentHelper.toIntent(documentResponse))
    }

    /**
     * On VIDEO_CAPTURE_START_SCREEN the start still has been saved: the filename switches to the
     * video name, recording starts and the flow moves on. On VIDEO_STOP_CHECK_TAG with a
     * CaptureCheckFragment the end still is done, so the fragment vibrates and the flow moves on.
     * Any other step ignores the callback.
     */
    override fun onImageCaptured() {
        val stepTag = currentFlowStep.stepTag
        if (stepTag != "VIDEO_CAPTURE_START_SCREEN") {
            val currentFragment = getCurrentFlowStep()
            if (stepTag != "VIDEO_STOP_CHECK_TAG"
                || currentFragment !is CaptureCheckFragment
            ) {
                return
            }
            currentFragment.vibrate()
        } else {
            // The start image is taken first, then the video recording begins
            currentCaptureFilename = getVideoName()
            captureFlow.startVideoCapture()
        }
        showNext()
    }

    override fun onInfoStepAction(screenTag: String) {
        showNext()
    }

    /**
     * Uploads exactly as onResultStepConfirmAction does, using the current session id and the
     * constructor's document type.
     */
    override fun onInfoStepConfirmAction(screenTag: String) {
        captureFlow.showLoadingProgress()
        livenessService.uploadDocLivenessFiles(
            captureFlow.getCapturedFilesDir(),
            getCaptureSessionId(),
            dataBundle.documentType
        )
    }

    override fun onInfoStepDiscardAction(screenTag: String) {
        showNext()
    }

    override fun onInfoStepToolbarTitle(titleRes: Int) {
        captureFlow.setToolbarConfig(ToolbarConfig(titleRes))
    }

    /**
     * Rebuilds the factory with the enriched bundle and the video URI of the current session.
     * dataBundle itself is unchanged, so uploads and shouldCaptureEndImage keep reading the
     * constructor's bundle.
     */
    override fun onMetaDataEnriched(captureStepDataBundle: CaptureStepDataBundle) {
        val videoMediaURI = getVideoMediaURI()
        val captureFlow = this.captureFlow
        documentLivenessFlowFactory = DocumentLivenessFlowFactory(
            captureStepDataBundle,
            videoMediaURI,
            this,
            this,
            this,
            captureFlow,
            this,
            this
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Dispose the timers before dropping the camera requirements so that no delayed torch
        // toggle re-applies them while paused.
        rxDispose(delayedNextStepDisposable, delayedTorchToggleDisposable, delayedVideoStopDisposable)
        captureFlow.setCameraRequirements(CameraRequirements.None())
    }

    override fun onProgressStepTimerEnd(screenTag: String) {
        showNext()
    }

    override fun onProgressUpdate(progress: Int, screenTag: String) {
        // On the one-sided document step the torch is switched on at 1000 and off again at 5000
        if (currentFlowStep.stepTag == "VIDEO_ONE_SIDED_DOC_PROGRESS_TAG") {
            if (1000 == progress) {
                // Runs through backgroundTorchToggle, whose subscription is not stored, so pause
                // and back cannot cancel it.
                backgroundTorchToggle(TorchMode.ON)
            } else if (5000 == progress) {
                backgroundTorchToggle(TorchMode.OFF)
            }
        }
    }

    override fun onResultStepConfirmAction(screenTag: String) {
        captureFlow.showLoadingProgress()
        livenessService.uploadDocLivenessFiles(
            captureFlow.getCapturedFilesDir(),
            getCaptureSessionId(),
            dataBundle.documentType
        )
    }

    override fun onResultStepDiscardAction(screenTag: String) {
        // Discarding a result restarts from the first step without calling showFirst, so camera
        // requirements are not cleared here.
        currentStepIndex = 0
        showStep(currentFlowStep)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Camera requirements were cleared on pause and are restored from the current step. On any
        // step other than the three listed review screens, showFirst is then called.
        captureFlow.setCameraRequirements(currentFlowStep.cameraRequirements)
        if (!listOf("FLOW_INFO_SCREEN_TAG", "VIDEO_CAPTURED_CONFIRMATION_TAG", "VIDEO_PREVIEW_TAG")
                .contains(currentFlowStep.stepTag)) {
            showFirst()
        }
    }

    override fun onStepDisplay(flowStep: FlowStep) {
        // Each step display schedules its own side effects. For example, VIDEO_STARTED_CHECK turns
        // the torch on 2000 ms after display and advances at 3000 ms, while VIDEO_STOP_CHECK_TAG
        // stops recording after 2000 ms.
        when (flowStep.stepTag) {
            "FLOW_INFO_SCREEN_TAG" -> {
                // The info screen begins a fresh attempt. Recording stops, the old session is
                // cleared, and the factory receives a video URI built on a newly created id.
                captureFlow.stopVideoCapture()
                initCaptureSession()
                updateRecordedVideoUri()
            }

            "VIDEO_STARTED_CHECK" -> {
                delayedTorchOn(2000L)
                showDelayedNext(3000L)
            }

            "VIDEO_STOP_CHECK_TAG" -> delayedVideoStop(2000L)
            else -> return
        }
    }

    /**
     * Only a stop on VIDEO_STOP_CHECK_TAG counts; the stop issued from onStepDisplay or onDestroy
     * on other steps is ignored here.
     */
    override fun onVideoCaptured() {
        if (currentFlowStep.stepTag != "VIDEO_STOP_CHECK_TAG") {
            return
        }
        // Switches the camera to still capture with an automatic torch, ready for the end image.
        captureFlow.setCameraRequirements(CameraRequirements.ImageCapture(TorchMode.AUTO))
        // For PASSPORT no end still is taken and the flow advances at once. Otherwise
        // captureEndImage triggers onImageCaptured on this same step, which then advances.
        if (shouldCaptureEndImage()) {
            captureEndImage()
        } else {
            showNext()
        }
    }

    override fun showFirst() {
        // Clears camera use before BaseFlow shows the first step.
        captureFlow.setCameraRequirements(CameraRequirements.None())
        super.showFirst()
    }

    override fun start() {
        // Starts at index 0 without the requirement reset that showFirst performs.
        currentStepIndex = 0
        showStep(currentFlowStep)
    }

    private fun backgroundTorchToggle(newMode: TorchMode) {
        // The result is discarded and the disposable is not kept.
        Single.fromCallable { this.toggleTorch(newMode) }
            .observeOn(Schedulers.io()).subscribe()
    }

    private fun captureEndImage() {
        currentCaptureFilename = getImageEndName()
        captureFlow.captureImage()
    }

    private fun captureStartImage() {
        currentCaptureFilename = getImageStartName()
        captureFlow.captureImage()
    }

    private fun delayedTorchOn(delayMs: Long) {
        // The torch is only scheduled on steps that record video, because toggleTorch needs
        // VideoCapture requirements.
        if (currentFlowStep.cameraRequirements is CameraRequirements.VideoCapture) {
            rxDispose(delayedTorchToggleDisposable)
            delayedTorchToggleDisposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    toggleTorch(TorchMode.ON)
                    // Vibrates to mark the moment the torch comes on, but only when the visible
                    // step is a check fragment.
                    if (getCurrentFlowStep() is CaptureCheckFragment) {
                        (getCurrentFlowStep() as CaptureCheckFragment).vibrate()
                    }
                }
        }
    }

    private fun delayedVideoStop(delayMs: Long) {
        // A new call replaces any stop already scheduled, so only the latest delay applies.
        rxDispose(delayedVideoStopDisposable)
        delayedVideoStopDisposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { captureFlow.stopVideoCapture() }
    }

    /**
     * The id is created lazily from the current time in milliseconds and reused until
     * initCaptureSession clears it, so the start image, video and end image of one attempt share
     * it, e.g. IXSAFEN_DL_IMG_1_12345.jpg and IXSAFEN_DL_VID_12345.mp4.
     */
    private fun getCaptureSessionId(): String {
        if (captureSessionId == null) {
            captureSessionId = Date().time.toString()
        }
        return captureSessionId!!
    }

    /**
     * Name of the second still, taken after recording stops; for session id 12345 this gives
     * IXSAFEN_DL_IMG_2_12345.jpg.
     */
    private fun getImageEndName(): String = "IXSAFEN_DL_IMG_2_${getCaptureSessionId()}.jpg"

    /**
     * Name of the first still, taken before recording; for session id 12345 it is
     * IXSAFEN_DL_IMG_1_12345.jpg.
     */
    private fun getImageStartName(): String = "IXSAFEN_DL_IMG_1_${getCaptureSessionId()}.jpg"

    private fun getVideoName(): String = "IXSAFEN_DL_VID_${getCaptureSessionId()}.mp4"

    private fun getVideoMediaURI(): String {
        // Path of the video file inside the captured-files directory; for session id 12345 it ends
        // in IXSAFEN_DL_VID_12345.mp4. Calling it creates a session id if none exists.
        val videoMediaURI = File(captureFlow.getCapturedFilesDir(), getVideoName()).toURI().path
        return videoMediaURI.toString()
    }

    private fun initCaptureSession() {
        captureSessionId = null
        // These prefixes match the three name builders below, so every file of any session carries
        // one of them.
        captureFlow.cleanUpCaptureSession("IXSAFEN_DL_IMG_1_", "IXSAFEN_DL_IMG_2_", "IXSAFEN_DL_VID_")
    }

    /**
     * Every document type except PASSPORT gets an end still.
     */
    private fun shouldCaptureEndImage(): Boolean = DocumentType.PASSPORT != dataBundle.documentType

    private fun showDelayedNext(delayMs: Long) {
        // Replaces any pending advance, so two quick displays cannot skip two steps.
        rxDispose(delayedNextStepDisposable)
        delayedNextStepDisposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showNext() }
    }

    private fun toggleTorch(newMode: TorchMode) {
        try {
            // Fails when the current step does not record video; the error is only logged
            val cameraRequirements = currentFlowStep.cameraRequirements as CameraRequirements.VideoCapture
            // This changes the step's own requirements object, so the new torch mode stays with
            // that step and is re-applied by onResume.
            cameraRequirements.torchMode = newMode
            captureFlow.setCameraRequirements(cameraRequirements)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateRecordedVideoUri() {
        documentLivenessFlowFactory.recordedVideoURI = getVideoMediaURI()
    }
}
