/*
 * Raw frame bytes with dimensions for face detection; rotation defaults to 0.
 */
package com.ixsafen.android.sdk.capture.ui.camera

internal data class FaceDetectionFrameData(
    val data: ByteArray,
    val frameWidth: Int,
    val frameHeight: Int,
    val rotation: Int = 0
)
