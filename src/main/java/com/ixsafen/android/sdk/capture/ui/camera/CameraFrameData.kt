/*
 * Raw camera frame with its size and rectangles; innerRect defaults to outerRect, rotation to 0.
 */
package com.ixsafen.android.sdk.capture.ui.camera

internal data class CameraFrameData(
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int,
    val outerRect: RectData,
    val innerRect: RectData = outerRect,
    val rotation: Int = 0
)
