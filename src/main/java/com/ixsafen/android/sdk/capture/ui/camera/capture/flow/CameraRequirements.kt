/*
 * Describes what the camera must provide while a screen is shown: still capture or video capture,
 * each with a torch mode, or None, whose torch mode defaults to AUTO.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig

/***
 *  Camera settings needed for a specific screen
 */
sealed class CameraRequirements {
    data class ImageCapture(
        val torchMode: TorchMode
    ) : CameraRequirements()

    data class VideoCapture(
        val captureConfig: VideoCaptureConfig,
        var torchMode: TorchMode
    ) : CameraRequirements()

    data class None(
        val torchMode: TorchMode = TorchMode.AUTO
    ) : CameraRequirements()
}
