package com.ixsafen.android.sdk.capture.internal.validation

import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectionResults

/** Whether the glare check ran on a frame and what it found. */
internal data class GlareValidationResult(val wasExecuted: Boolean, val hasGlare: Boolean)

/** Whether the barcode check ran on a frame and whether a barcode could be read. */
internal data class BarcodeValidationResult(val wasExecuted: Boolean, val hasBarcode: Boolean)

/**
 * What the document checks found on one camera frame. The image counts as a valid document
 * picture when all four edges sit on the capture frame, no glare was found and, where a barcode
 * was looked for, it could be read.
 */
internal data class DocumentProcessingResults(
    val edgeDetectionResults: EdgeDetectionResults,
    val glareResults: GlareValidationResult,
    val barcodeResults: BarcodeValidationResult
) {
    val isValidDocumentImage: Boolean
        get() = edgeDetectionResults.run {
            leftEdgeDetected && topEdgeDetected && rightEdgeDetected && bottomEdgeDetected
        } && !(glareResults.wasExecuted && glareResults.hasGlare) &&
            !(barcodeResults.wasExecuted && !barcodeResults.hasBarcode)
}
