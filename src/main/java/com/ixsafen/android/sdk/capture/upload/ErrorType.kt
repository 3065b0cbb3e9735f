package com.ixsafen.android.sdk.capture.upload

/**
 * Why uploading the captured files failed.
 */
sealed class ErrorType {
    object Network : ErrorType()
    object Generic : ErrorType()
    object TokenExpired : ErrorType()
    data class InvalidCertificate(val message: String) : ErrorType()
}
