// Stand-in for the device camera preview (no camera hardware is used). It shows a made-up scene --
// an ID-1 card lying in the middle of a grey desk -- hands that scene out as NV21 preview frames,
// as a JPEG picture on takePicture, and records it into an MP4 file (MediaRecorder fed from a
// drawn surface) between startVideo and stopVideo, so that the capture flow runs to its result.
package com.ixsafen.android.sdk.capture.ui.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixsafen.android.sdk.capture.ui.camera.MediaCaptureCallback
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import java.io.ByteArrayOutputStream

internal class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the preview surface is ready and for every preview frame. */
    interface Listener {
        fun onPreviewAvailable()
        fun onPreviewFrame(data: ByteArray, width: Int, height: Int, rotation: Int)
    }

    val cameraSource = CameraSource()
    var listener: Listener? = null

    val pictureWidth: Int get() = width.coerceAtLeast(1)
    val pictureHeight: Int get() = height.coerceAtLeast(1)

    var isPreviewRunning = false
        private set
    val isRecording: Boolean get() = recorder != null

    private val sceneView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val handler = Handler(Looper.getMainLooper())
    private var frameCallbackEnabled = false
    private var recorder: MediaRecorder? = null
    private var recordingPath: String? = null
    private var recordingCallback: MediaCaptureCallback? = null
    private var recordingTimeout: Runnable? = null

    init {
        addView(sceneView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The preview surface is there once the view has a size. */
    fun setupTextureView() {
        sceneView.setImageBitmap(drawScene(pictureWidth, pictureHeight))
        listener?.onPreviewAvailable()
    }

    fun startPreview() {
        isPreviewRunning = true
        scheduleFrame()
    }

    fun stopPreview() {
        isPreviewRunning = false
        handler.removeCallbacksAndMessages(FRAME_TOKEN)
    }

    fun setFrameCallbackEnabled(enabled: Boolean) {
        frameCallbackEnabled = enabled
        scheduleFrame()
    }

    private fun scheduleFrame() {
        if (!isPreviewRunning || !frameCallbackEnabled) return
        handler.removeCallbacksAndMessages(FRAME_TOKEN)
        handler.postAtTime({
            listener?.onPreviewFrame(sceneAsNv21(pictureWidth, pictureHeight), pictureWidth, pictureHeight, 0)
            scheduleFrame()
        }, FRAME_TOKEN, android.os.SystemClock.uptimeMillis() + FRAME_INTERVAL_MS)
    }

    /** Hands the scene as a JPEG to the callback, on the main thread. */
    @Suppress("UNUSED_PARAMETER")
    fun takePicture(shutterCallback: Any?, callback: MediaCaptureCallback, cropToPreview: Boolean) {
        val width = pictureWidth
        val height = pictureHeight
        val out = ByteArrayOutputStream()
        drawScene(width, height).compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        handler.post { callback.onPictureCaptured(out.toByteArray(), width, height) }
    }

    /** Records the scene into the file at path until stopVideo, or until the time limit. */
    fun startVideo(callback: MediaCaptureCallback, path: String, captureConfig: VideoCaptureConfig) {
        if (recorder != null) return
        val width = pictureWidth and -2
        val height = pictureHeight and -2
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder.setVideoSize(width, height)
            mediaRecorder.setVideoFrameRate(VIDEO_FPS)
            mediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE)
            mediaRecorder.setMaxFileSize(captureConfig.maxSize)
            mediaRecorder.setOutputFile(path)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            handler.post { callback.onVideoCaptured(false, null) }
            return
        }
        recorder = mediaRecorder
        recordingPath = path
        recordingCallback = callback
        val scene = drawScene(width, height)
        drawIntoRecording(mediaRecorder, scene)
        recordingTimeout = Runnable {
            stopVideo(false)
            callback.onVideoTimeoutExceeded()
        }.also { handler.postDelayed(it, MAX_RECORDING_MS) }
    }

    private fun drawIntoRecording(mediaRecorder: MediaRecorder, scene: Bitmap) {
        if (recorder !== mediaRecorder) return
        try {
            val surface = mediaRecorder.surface
            val canvas = surface.lockCanvas(null)
            canvas.drawBitmap(scene, 0f, 0f, null)
            surface.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            return
        }
        handler.postDelayed({ drawIntoRecording(mediaRecorder, scene) }, 1000L / VIDEO_FPS)
    }

    /**
     * Ends the recording and reports the file; trim marks a recording the user stopped, which this
     * stand-in keeps whole.
     */
    fun stopVideo(trim: Boolean) = endRecording(canceled = false)

    /** Ends the recording; canceled reports a canceled recording instead of the file. */
    private fun endRecording(canceled: Boolean) {
        val mediaRecorder = recorder ?: return
        recorder = null
        recordingTimeout?.let { handler.removeCallbacks(it) }
        val succeeded = try {
            mediaRecorder.stop()
            true
        } catch (e: RuntimeException) {
            false
        } finally {
            mediaRecorder.release()
        }
        val callback = recordingCallback
        recordingCallback = null
        if (canceled) callback?.onVideoCanceled() else callback?.onVideoCaptured(succeeded, recordingPath)
    }

    fun setTorch(mode: TorchMode) {
        cameraSource.torchMode = mode
    }

    fun release() {
        stopPreview()
        endRecording(canceled = true)
    }

    /** The made-up scene: a light card on a grey desk, centred, 88% of the width, ID-1 ratio. */
    private fun drawScene(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(DESK_GREY, DESK_GREY, DESK_GREY))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(CARD_GREY, CARD_GREY, CARD_GREY) }
        canvas.drawRect(cardRect(width, height), paint)
        return bitmap
    }

    private fun cardRect(width: Int, height: Int): RectF {
        val cardWidth = width * CARD_WIDTH_SHARE
        val cardHeight = cardWidth / ID1_RATIO
        val left = (width - cardWidth) / 2
        val top = (height - cardHeight) / 2
        return RectF(left, top, left + cardWidth, top + cardHeight)
    }

    private fun sceneAsNv21(width: Int, height: Int): ByteArray {
        val data = ByteArray(width * height * 3 / 2) { UV_NEUTRAL.toByte() }
        val card = cardRect(width, height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val inCard = x >= card.left && x < card.right && y >= card.top && y < card.bottom
                data[y * width + x] = (if (inCard) CARD_GREY else DESK_GREY).toByte()
            }
        }
        return data
    }

    private companion object {
        val FRAME_TOKEN = Any()
        const val FRAME_INTERVAL_MS = 100L
        const val MAX_RECORDING_MS = 30_000L
        const val VIDEO_FPS = 15
        const val VIDEO_BIT_RATE = 2_000_000
        const val JPEG_QUALITY = 90
        const val DESK_GREY = 70
        const val CARD_GREY = 215
        const val UV_NEUTRAL = 128
        const val CARD_WIDTH_SHARE = 0.88f
        const val ID1_RATIO = 1.586f
    }
}
