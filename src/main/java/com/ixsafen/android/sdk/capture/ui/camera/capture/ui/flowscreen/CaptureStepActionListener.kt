package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

/** Told when the user triggers the capture of a capture step. */
interface CaptureStepActionListener {
    fun onCaptureStepAction(screenTag: String)
}
