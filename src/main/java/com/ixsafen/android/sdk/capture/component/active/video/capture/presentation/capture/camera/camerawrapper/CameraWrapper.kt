/*
 * Declares camera operations: finding a selfie camera, reading its characteristics, building a
 * capture session over preview and recording surfaces, switching between preview and recording
 * modes, and releasing the camera.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.camerawrapper

import android.hardware.camera2.CameraCharacteristics
import android.view.Surface

internal interface CameraWrapper {

    /**
     * Results arrive through callbacks instead of a return value, and failures carry a message
     * string.
     */
    fun findSelfieCamera(onSuccess: () -> Unit, onError: (errorMessage: String) -> Unit)

    fun getCharacteristics(): CameraCharacteristics

    fun closeCamera()

    /**
     * Both surfaces are passed at session creation, and success or failure is reported through the
     * callbacks.
     */
    fun initCaptureSession(
        previewSurface: Surface,
        recordingSurface: Surface,
        onSuccess: () -> Unit,
        onError: (errorMessage: String) -> Unit,
    )

    fun resetCaptureSession(
        previewSurface: Surface,
        recordingSurface: Surface,
    )

    fun cleanup()

    fun setPreviewMode(vararg surfaces: Surface)

    fun setRecordingMode(vararg surfaces: Surface)

    fun stopPreview()
}
