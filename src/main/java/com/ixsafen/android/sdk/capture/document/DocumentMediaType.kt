package com.ixsafen.android.sdk.capture.document

/** What an uploaded document file is, by the name the API knows it under. */
enum class DocumentMediaType(val apiValue: String) {
    DOCUMENT_PHOTO("document_photo"),
    DOCUMENT_LIVENESS_VIDEO("document_liveness_video")
}
