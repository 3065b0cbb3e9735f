package com.ixsafen.android.sdk.capture.document

/**
 * Which pages of a document are captured.
 */
enum class DocumentPages {
    FRONT_AND_BACK,
    FRONT_ONLY
}
