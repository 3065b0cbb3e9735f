package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.content.Intent

/** Picks the capture flow that the starting intent asks for. */
internal interface FlowFinder {
    fun findFlow(intent: Intent): BaseFlow
}
