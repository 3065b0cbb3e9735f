package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import com.ixsafen.android.sdk.capture.upload.ErrorType

/** Told how the upload of a document video session ended. */
internal interface FileUploadListener {
    fun onFilesUploaded(documentResponse: DocumentLivenessResponse)
    fun onFileUploadFailed(errorType: ErrorType)
    fun onFilesNotFound()
}
