package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults

/** A capture screen that shows what the document checks find on the camera frames. */
internal interface ImageProcessingView {
    fun onImageProcessingResult(result: DocumentProcessingResults)
    fun captureCurrentFrame()
    fun clearEdges()
}
