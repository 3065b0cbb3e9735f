/*
 * Runs selfie video capture by joining a camera wrapper, a media recorder wrapper and a face
 * detector. initialize stores the preview surface, prepares the recorder and opens a capture
 * session that feeds both the preview and recorder surfaces. Once that session is ready, preview
 * frames start going to the detector. Recording, stopping and reset all reuse the stored preview
 * surface, so initialize must run first. onStop ends frame sampling and releases the camera and
 * recorder, and onDestroy cleans up the camera wrapper.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera

import android.util.Size
import android.view.Surface

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.camerawrapper.CameraWrapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.FaceDetectorAvc
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.recorder.RecorderWrapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview.AutoFitPreviewView
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.plusAssign

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

internal class IxsafenCameraControllerImpl(
    private val cameraWrapper: CameraWrapper,
    private val recorderWrapper: RecorderWrapper,
    private val isPersistentSurfaceSupportedUseCase: IsPersistentSurfaceSupportedUseCase,
    private val faceDetector: FaceDetectorAvc,
    private val schedulersProvider: SchedulersProvider
) : IxsafenCameraController {

    /**
     * Holds the frame-sampling subscription. After onStop disposes it, anything added later is
     * disposed at once, so sampling does not restart on this instance.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set by initialize. reset and startRecording read it and throw if initialize has not run.
     */
    private lateinit var previewSurface: Surface

    override val videoFilePath: String
        get() = recorderWrapper.videoFilePath

    private fun startFaceDetection(view: AutoFitPreviewView) {
        // Emits every 100 ms, about ten frames per second, and each frame is grabbed from the
        // preview at 240x320. Any error is logged and ends the stream, which stops detection.
        compositeDisposable += Observable.interval(
            FACE_DETECTION_FRAME_SAMPLING_PERIOD_MILLISECONDS,
            TimeUnit.MILLISECONDS,
        )
            .map { view.getPreviewBitmap(FACE_DETECTION_FRAME_SIZE) }
            .subscribeOn(schedulersProvider.computation)
            .subscribe(
                { bitmap ->
                    if (faceDetector.isReady) {
                        faceDetector.process(bitmap)
                    } else {
                        // Frames skipped while the detector is not ready are recycled here to free
                        // their pixel memory; frames passed to the detector are not recycled here.
                        bitmap.recycle()
                    }
                },
                { Timber.e(it) }
            )
    }

    override fun findSelfieCamera(onSuccess: () -> Unit, onError: (message: String?) -> Unit) {
        cameraWrapper.findSelfieCamera(onSuccess, onError)
    }

    override fun initialize(
        previewView: AutoFitPreviewView,
        withAudio: Boolean,
        onSuccess: () -> Unit,
        onError: (message: String?) -> Unit
    ) {
        previewSurface = previewView.surface

        recorderWrapper.initialize(withAudio)

        cameraWrapper.initCaptureSession(
            previewSurface,
            recorderWrapper.getMediaRecorderSurface(),
            {
                // Sampling begins only after the capture session reports success, and before the
                // caller's callback runs.
                startFaceDetection(previewView)
                onSuccess()
            },
            onError,
        )
    }

    override fun onDestroy() {
        cameraWrapper.cleanup()
    }

    override fun onStop() {
        compositeDisposable.dispose()
        cameraWrapper.closeCamera()
        recorderWrapper.releaseRecorder()
    }

    override fun reset() {
        recorderWrapper.reset()
        // Only an explicit false rebuilds the whole capture session with both surfaces; any other
        // result switches the existing session back to preview mode.
        if (isPersistentSurfaceSupportedUseCase() == false) {
            cameraWrapper.resetCaptureSession(previewSurface, recorderWrapper.getMediaRecorderSurface())
        } else {
            cameraWrapper.setPreviewMode(previewSurface)
        }
    }

    override fun startRecording() {
        // The camera switches to recording mode with both surfaces before the recorder starts
        // writing.
        cameraWrapper.setRecordingMode(previewSurface, recorderWrapper.getMediaRecorderSurface())
        recorderWrapper.startRecording()
    }

    override fun stopRecording() {
        recorderWrapper.stopRecording()
        cameraWrapper.stopPreview()
    }

    internal companion object {
        const val FACE_DETECTION_FRAME_SAMPLING_PERIOD_MILLISECONDS = 100L
        private val FACE_DETECTION_FRAME_SIZE = Size(240, 320)
    }
}
