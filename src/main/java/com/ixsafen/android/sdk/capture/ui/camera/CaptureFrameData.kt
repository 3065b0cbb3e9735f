/*
 * Holds one captured frame's bytes, size, outer rectangle and rotation, which defaults to 0.
 */
package com.ixsafen.android.sdk.capture.ui.camera

internal data class CaptureFrameData(
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int,
    val outerRect: RectData,
    val rotation: Int = 0
)
