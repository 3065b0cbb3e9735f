/*
 * Holds preview frame data. When omitted, innerRect defaults to outerRect and rotation defaults to
 * 0.
 */
package com.ixsafen.android.sdk.capture.ui.camera

internal data class PreviewFrameData(
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int,
    val outerRect: RectData,
    val innerRect: RectData = outerRect,
    val rotation: Int = 0
)
