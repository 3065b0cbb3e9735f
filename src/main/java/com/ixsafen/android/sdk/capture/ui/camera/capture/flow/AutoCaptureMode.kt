package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * manualFallBackDelay is 0 for Disabled; CaptureOnEdgeDetected passes its fallBackDelayMs through
 * as this value.
 */
sealed class AutoCaptureMode(val manualFallBackDelay: Long) : Parcelable {
    @Parcelize
    class Disabled : AutoCaptureMode(manualFallBackDelay = 0L)

    /**
     * Trigger capture after entering capture area, with an optional delay.
     * @param fallBackDelayMs: time to trigger manual capture in milli seconds
     * @param autoCaptureDelayMs: delay before taking the photo in milli seconds
     */
    @Parcelize
    data class CaptureOnEdgeDetected(
        val fallBackDelayMs: Long,
        val autoCaptureDelayMs: Long = 0L
    ) : AutoCaptureMode(manualFallBackDelay = fallBackDelayMs)
}
