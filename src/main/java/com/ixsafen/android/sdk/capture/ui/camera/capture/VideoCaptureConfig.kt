package com.ixsafen.android.sdk.capture.ui.camera.capture

/**
 * Limits of a video recording, in bytes: the largest file the recording may produce, and the free
 * storage below which a running recording is finished early.
 */
data class VideoCaptureConfig(
    val maxSize: Long = 50L * 1024 * 1024,
    val outOfStorageThreshold: Long = 10L * 1024 * 1024
)
