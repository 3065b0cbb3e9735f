package com.ixsafen.android.sdk.capture.ui.widget

/** Told when the player's video starts, pauses, ends or fails. */
internal interface ScalableVideoPlayerListener {
    fun onVideoStarted()
    fun onVideoPaused()
    fun onVideoFinished()
    fun onVideoError()
}
