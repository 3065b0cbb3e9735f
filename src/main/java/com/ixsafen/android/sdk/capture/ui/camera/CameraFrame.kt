package com.ixsafen.android.sdk.capture.ui.camera

/**
 * A picture from the camera handed to the screen on show: its bytes and their size in pixels.
 */
internal abstract class CameraFrame(
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int
)

/**
 * A camera frame for document detection: the size of the camera view it was shown in, the outer
 * (visible) and inner (capture) frames in frame pixels, and the clockwise rotation that turns the
 * frame upright.
 */
internal class DocumentDetectionFrame(
    data: ByteArray,
    frameWidth: Int,
    frameHeight: Int,
    val previewWidth: Int,
    val previewHeight: Int,
    val outerFrame: RectData,
    val innerFrame: RectData = outerFrame,
    val rotationDegrees: Int = 0
) : CameraFrame(data, frameWidth, frameHeight)
