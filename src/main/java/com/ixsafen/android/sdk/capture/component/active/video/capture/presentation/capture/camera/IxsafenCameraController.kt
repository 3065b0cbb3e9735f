/*
 * Declares the camera operations for video capture: find the selfie camera, bind a preview with
 * optional audio, record, reset and release. The two setup steps report their results through
 * success and error callbacks.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.preview.AutoFitPreviewView

internal interface IxsafenCameraController {
    val videoFilePath: String

    fun findSelfieCamera(onSuccess: () -> Unit, onError: (message: String?) -> Unit)
    fun initialize(previewView: AutoFitPreviewView, withAudio: Boolean, onSuccess: () -> Unit, onError: (message: String?) -> Unit)
    fun startRecording()
    fun stopRecording()
    fun onStop()
    fun onDestroy()
    fun reset()
}
