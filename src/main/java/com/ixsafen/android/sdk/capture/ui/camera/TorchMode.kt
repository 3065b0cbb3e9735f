package com.ixsafen.android.sdk.capture.ui.camera

/**
 * Camera torch setting for a capture step.
 */
enum class TorchMode {
    ON,
    OFF,
    AUTO
}
