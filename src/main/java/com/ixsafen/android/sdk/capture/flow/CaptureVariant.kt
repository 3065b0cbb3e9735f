package com.ixsafen.android.sdk.capture.flow

/**
 * How a capture step records: a still photo or a video.
 */
enum class CaptureVariant {
    PHOTO,
    VIDEO
}
