/*
 * Runs a camera capture screen by owning a CameraWrapper, receiving its callbacks and passing
 * preview frames, captured images and video events to the BaseFlow picked from the launching
 * Intent. setUp must run before start, which picks the flow, registers it as a lifecycle observer
 * and asks for its permissions, and permissionHasGranted then starts that flow. The requested
 * CameraRequirements is only applied to the camera once the preview reports it is available, and
 * overlay metrics configure the camera as soon as both are known. While video is captured, a
 * polling observable watches free storage and ends recording when space runs low.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.content.Intent
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.ui.camera.CameraWrapper
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.Exif
import com.ixsafen.android.sdk.capture.ui.camera.RectData
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinder
import com.ixsafen.android.sdk.capture.ui.camera.face.UnknownCameraException
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.utils.ImageUtils
import com.ixsafen.android.sdk.capture.utils.rxDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Acts as the wrapper's listener, so every camera callback, the frame callback included, arrives
 * on the methods below.
 */
internal class CaptureFlowPresenter(
        private val livenessInteractor: LivenessInteractor,
        private val imageUtils: ImageUtils,
        private val schedulersProvider: SchedulersProvider
) : CameraWrapper.CameraWrapperListener {

    /**
     * Holds the last requested camera mode and changes only through updateCameraRequirement.
     */
    var cameraRequirement: CameraRequirements = CameraRequirements.None()
        private set
    /**
     * Gates updateCameraState; set by onCameraPreviewAvailable and cleared by the public
     * stopCamera.
     */
    private var cameraPreviewAvailable = false
    /**
     * Kept so the camera can be configured by whichever comes later, metrics arriving or the
     * preview becoming available.
     */
    private var overlayMetrics: OverlayMetrics? = null

    /**
     * Disposed when a video is captured, when recording stops, when the presenter stops and before
     * a new observer is started.
     */
    private var storageThresholdDisposable: Disposable? = null

    /**
     * These are lateinit, so reading them before setUp or start throws; getCurrentFlow guards
     * currentFlow.
     */
    private lateinit var view: CaptureFlow
    private lateinit var flowFinder: FlowFinder
    private lateinit var cameraWrapper: CameraWrapper
    private lateinit var currentFlow: BaseFlow

    fun setUp(
            view: CaptureFlow,
            flowFinder: FlowFinder,
            cameraPreview: CameraSourcePreview
    ) {
        this.view = view
        this.flowFinder = flowFinder
        cameraWrapper = CameraWrapper(cameraPreview, this)
        cameraWrapper.setIsFront(false)
    }

    fun start(intent: Intent) {
        // The flow observes the activity lifecycle, and its own start waits until permissions are
        // granted.
        currentFlow = flowFinder.findFlow(intent)
        view.getActivityLifecycle().addObserver(currentFlow)
        view.requestForPermissions(currentFlow.requiredPermissions)
    }

    fun stop() {
        // Stops and releases the camera directly, leaving cameraRequirement and the preview flag
        // unchanged.
        stopCamera(CameraRequirements.None())
        rxDispose(storageThresholdDisposable)
    }

    override fun onCameraPreviewAvailable() {
        cameraPreviewAvailable = true
        // Applies any metrics measured before the preview existed, then the pending requirement,
        // because earlier calls to updateCameraState returned early.
        overlayMetrics?.let {
            cameraWrapper.configureCamera(it.bigHorizontalWeight, it.verticalWeight)
        }
        updateCameraState(cameraRequirement)
    }

    fun onVideoCaptured(isSilent: Boolean, filePath: String?) {
        // Storage polling must end before the flow reacts to the finished video.
        rxDispose(storageThresholdDisposable)
        currentFlow.onVideoCaptured()
    }

    override fun onCameraUnavailable() = view.showMessage(
            R.string.ixsafen_generic_error_title,
            R.string.ixsafen_generic_error_camera_used_by_other_app
    ) { view.finishActivity() }


    override fun onUnknownCameraError(exception: UnknownCameraException) {
        // Returns the exception to the caller under this extra key, with result code -2.
        val cameraUnavailableIntent = Intent().putExtra("ixsafen_exception_result", exception)
        view.finishActivityWithResult(-2, cameraUnavailableIntent)
    }

    override fun onCameraNotFound() = view.showMessage(
            R.string.ixsafen_generic_error_title,
            R.string.ixsafen_generic_error_camera_unavailable
    ) { view.finishActivity() }

    override fun onNextFrame(data: ByteArray, frameWidth: Int, frameHeight: Int, rotation: Int) {
        val previewFrame = cameraWrapper.outerPreviewLimitsFrame
        val captureFrame = cameraWrapper.innerPreviewLimitsFrame

        // Frames are dropped while either limit frame is still null.
        if (previewFrame != null && captureFrame != null) {
            val frame = DocumentDetectionFrame(
                    data,
                    frameWidth,
                    frameHeight,
                    view.getCameraViewMetrics().first.toInt(),
                    view.getCameraViewMetrics().second.toInt(),
                    previewFrame,
                    captureFrame,
                    rotation
            )
            currentFlow.processCameraFrame(frame)
        }
    }

    /**
     * Crops the JPEG to the outer preview frame when one is set, saves it under the flow's
     * filename and then notifies the flow.
     */
    fun onPictureCaptured(jpegData: ByteArray, imageWidth: Int, imageHeight: Int) {
        val outerPreviewFrame = cameraWrapper.outerPreviewLimits
        val croppedJpegData: ByteArray? = if (outerPreviewFrame != null) {
            // One axis of the selfie frame will be scaled up, the other will be cropped
            val scale = cameraWrapper.getZoomFactor(imageHeight, imageWidth)

            // Preview coordinates are mapped into image pixels by adding the wrapper's offset and
            // dividing by the zoom scale, e.g. scale 2, frame width 400, left 100, offset 50 gives
            // crop width 200 and left 75.
            val originalCropWidth = (outerPreviewFrame.width() / scale).toInt()
            val originalCropHeight = (outerPreviewFrame.height() / scale).toInt()
            val originalCropLeft =
                ((outerPreviewFrame.left + cameraWrapper.getHorizontalOffset(imageHeight, imageWidth)) / scale).toInt()
            val originalCropTop =
                ((outerPreviewFrame.top + cameraWrapper.getVerticalOffset(imageHeight, imageWidth)) / scale).toInt()

            val currentFrame = RectData(originalCropWidth, originalCropHeight, originalCropLeft, originalCropTop)
            // The EXIF orientation read from the JPEG is turned into degrees so the crop matches
            // the stored rotation.
            val orientation = Exif.exifOrientationIdentifier(jpegData)
            val rotationDegrees = imageUtils.getExifOrientationDegrees(orientation)

            // The view size is given as the image size because the crop rectangle is already in
            // image pixels.
            val documentDetectionFrame = DocumentDetectionFrame(jpegData,
                imageWidth,
                imageHeight,
                imageWidth,
                imageHeight,
                currentFrame,
                rotationDegrees = rotationDegrees)

            val croppedSelfie = imageUtils.cropImage(jpegData, documentDetectionFrame)
            croppedSelfie.imageContent
        } else {
            null
        }

        // Writes the cropped bytes, or the original JPEG if no crop was made; a write failure is
        // only logged.
        val file = File(view.getCapturedFilesDir(), currentFlow.captureFilename)
        try {
            FileOutputStream(file.path).use { stream ->
                stream.write(croppedJpegData ?: jpegData)
            }
        } catch (e: IOException) {
            Timber.e(e, "Failed saving image")
        }

        // The flow is notified even when saving failed.
        currentFlow.onImageCaptured()
    }

    fun stopVideoRecording(trim: Boolean) {
        rxDispose(storageThresholdDisposable)
        cameraWrapper.torchMode = TorchMode.OFF // turning off torch
        // finishRecording is only called while a recording is in progress.
        if (cameraWrapper.isRecording) {
            cameraWrapper.finishRecording(trim)
        }
    }

    fun permissionHasGranted() = startFlow()

    fun updateCameraRequirement(cameraRequirements: CameraRequirements) {
        // When equals reports the same requirement, nothing happens, so the camera is not
        // restarted.
        if (this.cameraRequirement == cameraRequirements) {
            return
        }
        this.cameraRequirement = cameraRequirements
        updateCameraState(cameraRequirements)
    }

    fun setMeasuredFrameRectangles(overlayMetrics: OverlayMetrics) {
        this.overlayMetrics = overlayMetrics
        // Limits are always stored, but the camera is only configured once the preview exists;
        // otherwise onCameraPreviewAvailable does it.
        cameraWrapper.setPreviewLimits(
                overlayMetrics.visibleCaptureRect,
                overlayMetrics.realCaptureRect
        )
        if (cameraPreviewAvailable) {
            cameraWrapper.configureCamera(
                    overlayMetrics.bigHorizontalWeight,
                    overlayMetrics.verticalWeight
            )
        }
    }

    fun startVideoRecording() {
        // The property is copied to a local so the smart cast to VideoCapture holds. Only the
        // storage watch starts here, not the recording itself.
        val cameraRequirement = cameraRequirement
        if (cameraRequirement is CameraRequirements.VideoCapture) {
            startStorageThresholdObserver(cameraRequirement.captureConfig)
        }
    }

    private fun startFlow() = currentFlow.start()

    private fun updateCameraState(cameraRequirement: CameraRequirements) {
        // don't start, if not initialized
        if (!cameraPreviewAvailable) return

        // VideoCapture and ImageCapture start the camera in their mode, and None stops and
        // releases it.
        when (cameraRequirement) {
            is CameraRequirements.VideoCapture -> startCameraForVideo(cameraRequirement)
            is CameraRequirements.ImageCapture -> startCameraForImage(cameraRequirement)
            is CameraRequirements.None -> stopCamera(cameraRequirement)
        }
    }

    private fun stopCamera(cameraRequirement: CameraRequirements.None) {
        cameraWrapper.apply {
            torchMode = cameraRequirement.torchMode
            stop()
            release()
        }
    }

    /**
     * Stops the camera through the requirement path, which only acts while the preview is
     * available, then clears the flag so later requirements wait for the next
     * onCameraPreviewAvailable.
     */
    fun stopCamera() {
        updateCameraRequirement(CameraRequirements.None())
        cameraPreviewAvailable = false
    }

    private fun startCameraForVideo(cameraRequirement: CameraRequirements.VideoCapture) {
        cameraWrapper.torchMode = cameraRequirement.torchMode
        // Passes true and the capture config for video, where image capture passes false twice;
        // the frame callback is set only after start.
        cameraWrapper.start(
                true,
                cameraRequirement.captureConfig
        )
        cameraWrapper.setFrameCallback()
    }

    private fun startCameraForImage(cameraRequirement: CameraRequirements.ImageCapture) {
        cameraWrapper.torchMode = cameraRequirement.torchMode
        cameraWrapper.start(false, false)
        cameraWrapper.setFrameCallback()
    }

    fun cleanUpCaptureSession(vararg filePrefix: String) {
        // Matching ignores case, and the results of delete are discarded.
        val fileList = filePrefix.toList()
        // deletes every captured file whose name starts with one of the prefixes
        view.getCapturedFilesDir().listFiles { _, name ->
            fileList.firstOrNull { prefix ->
                name.startsWith(
                        prefix,
                        true
                )
            } != null
        }
                .map { file: File ->
                    file.delete()
                }
    }

    private fun startStorageThresholdObserver(captureConfig: VideoCaptureConfig) {
        rxDispose(storageThresholdDisposable)
        // Polling runs only when free space is already below maxSize plus outOfStorageThreshold,
        // e.g. 100 plus 20 needs 120, so 150 free skips the watch and 110 free starts it.
        val initialFreeSpace = livenessInteractor.getAvailableStorageSpace()
        val requiredFreeSpace = captureConfig.maxSize + captureConfig.outOfStorageThreshold
        if (initialFreeSpace < requiredFreeSpace) {
            // Checks free space every second and takes the first reading under the threshold, then
            // on the UI scheduler ends recording untrimmed and tells the view; errors are only
            // logged.
            storageThresholdDisposable = Observable
                .interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .map {
                    livenessInteractor.getAvailableStorageSpace()
                }
                .filter { freeStorageSpace ->
                    freeStorageSpace < captureConfig.outOfStorageThreshold
                }
                .take(1)
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .subscribe(
                    {
                        cameraWrapper.finishRecording(false)
                        view.onStorageThresholdReached()
                    }, {
                    Timber.e(it, "Error on available storage calculation: ${it.message}")
                })
        }
    }

    /**
     * Matches the path onPictureCaptured writes to for the current flow.
     */
    fun getOutputFilePath(): String = File(view.getCapturedFilesDir(), currentFlow.captureFilename).absolutePath

    /**
     * Returns null until start has picked a flow.
     */
    fun getCurrentFlow(): BaseFlow? = if (::currentFlow.isInitialized) currentFlow else null
}
