package com.ixsafen.android.sdk.capture.ui.camera

import android.graphics.RectF
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.face.UnknownCameraException
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Drives the camera of a capture screen through its preview: starting and stopping it, the torch,
 * video recording and preview frames. It also maps the overlay's capture area, given in preview
 * pixels, onto the pictures the camera takes.
 */
internal class CameraWrapper(
    private val cameraPreview: CameraSourcePreview,
    private val listener: CameraWrapperListener
) : CameraSourcePreview.Listener {

    interface CameraWrapperListener {
        fun onCameraPreviewAvailable()
        fun onCameraUnavailable()
        fun onUnknownCameraError(exception: UnknownCameraException)
        fun onCameraNotFound()
        fun onNextFrame(data: ByteArray, frameWidth: Int, frameHeight: Int, rotation: Int)
    }

    /** The capture area the user sees framed, in preview pixels. */
    var outerPreviewLimits: RectF? = null
        private set

    /** The larger area that is actually captured, in preview pixels. */
    var innerPreviewLimits: RectF? = null
        private set

    val outerPreviewLimitsFrame: RectData? get() = outerPreviewLimits?.toRectData()
    val innerPreviewLimitsFrame: RectData? get() = innerPreviewLimits?.toRectData()

    var torchMode: TorchMode = TorchMode.AUTO
        set(value) {
            field = value
            cameraPreview.setTorch(value)
        }

    val isRecording: Boolean get() = cameraPreview.isRecording

    private var horizontalWeight = 1f
    private var verticalWeight = 1f

    init {
        cameraPreview.listener = this
    }

    fun setIsFront(isFront: Boolean) {
        cameraPreview.cameraSource.isFront = isFront
    }

    fun setPreviewLimits(visibleCaptureRect: RectF, realCaptureRect: RectF) {
        outerPreviewLimits = visibleCaptureRect
        innerPreviewLimits = realCaptureRect
    }

    /** The share of the preview's width and height the capture area takes. */
    fun configureCamera(bigHorizontalWeight: Float, verticalWeight: Float) {
        this.horizontalWeight = bigHorizontalWeight
        this.verticalWeight = verticalWeight
    }

    /** Starts the preview for recording video with the given limits. */
    @Suppress("UNUSED_PARAMETER")
    fun start(isVideo: Boolean, captureConfig: VideoCaptureConfig) = startPreview()

    /** Starts the preview for still pictures, or for video without recording limits. */
    @Suppress("UNUSED_PARAMETER")
    fun start(isVideo: Boolean, withAudio: Boolean) = startPreview()

    private fun startPreview() {
        try {
            cameraPreview.startPreview()
            cameraPreview.setTorch(torchMode)
        } catch (e: RuntimeException) {
            listener.onUnknownCameraError(UnknownCameraException(e.message ?: e.toString()))
        }
    }

    /** Preview frames go to the listener from now on. */
    fun setFrameCallback() {
        cameraPreview.setFrameCallbackEnabled(true)
    }

    fun stop() {
        cameraPreview.setFrameCallbackEnabled(false)
        cameraPreview.stopPreview()
    }

    fun release() {
        cameraPreview.release()
    }

    /** Ends the recording; trim asks for a recording stopped by the user. */
    fun finishRecording(trim: Boolean) {
        cameraPreview.stopVideo(trim)
    }

    /**
     * How much a picture of the given size is scaled to fill the preview (centre crop): the
     * larger of the width and height ratios.
     */
    fun getZoomFactor(imageHeight: Int, imageWidth: Int): Float = max(
        cameraPreview.pictureWidth.toFloat() / imageWidth,
        cameraPreview.pictureHeight.toFloat() / imageHeight
    )

    /** The part of the scaled picture cut off at the left of the preview, in preview pixels. */
    fun getHorizontalOffset(imageHeight: Int, imageWidth: Int): Float =
        (imageWidth * getZoomFactor(imageHeight, imageWidth) - cameraPreview.pictureWidth) / 2

    /** The part of the scaled picture cut off at the top of the preview, in preview pixels. */
    fun getVerticalOffset(imageHeight: Int, imageWidth: Int): Float =
        (imageHeight * getZoomFactor(imageHeight, imageWidth) - cameraPreview.pictureHeight) / 2

    override fun onPreviewAvailable() = listener.onCameraPreviewAvailable()

    override fun onPreviewFrame(data: ByteArray, width: Int, height: Int, rotation: Int) =
        listener.onNextFrame(data, width, height, rotation)

    private fun RectF.toRectData() =
        RectData(width().roundToInt(), height().roundToInt(), left.roundToInt(), top.roundToInt())
}
