package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

/** Told about the buttons of an info step; screenTag names the step. */
interface InfoStepActionListener {
    fun onInfoStepConfirmAction(screenTag: String)
    fun onInfoStepDiscardAction(screenTag: String)
}
