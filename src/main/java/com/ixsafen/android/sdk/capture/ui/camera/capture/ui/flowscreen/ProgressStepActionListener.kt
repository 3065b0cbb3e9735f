package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

/** Told how the timer of a progress step advances and when it ends. */
interface ProgressStepActionListener {
    fun onProgressStepTimerEnd(screenTag: String)
    fun onProgressUpdate(progress: Int, screenTag: String)
}
