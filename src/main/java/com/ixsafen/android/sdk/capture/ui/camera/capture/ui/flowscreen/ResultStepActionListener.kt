package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

/** Told whether the user keeps or discards the result shown by a result step. */
interface ResultStepActionListener {
    fun onResultStepConfirmAction(screenTag: String)
    fun onResultStepDiscardAction(screenTag: String)
}
