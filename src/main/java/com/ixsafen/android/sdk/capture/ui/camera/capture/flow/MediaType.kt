package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

/**
 * The kind of media a capture step produced.
 */
enum class MediaType {
    IMAGE,
    VIDEO
}
