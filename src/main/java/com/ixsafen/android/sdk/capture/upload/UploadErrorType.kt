package com.ixsafen.android.sdk.capture.upload

/**
 * Why an upload of a capture was refused; [key] is the value reported to analytics.
 */
enum class UploadErrorType(val key: String) {
    NETWORK("network"),
    GENERIC("generic")
}
