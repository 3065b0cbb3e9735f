/*
 * Bundles glare and blur flags with edge detection results and a nullable barcode flag as one
 * value.
 */
package com.ixsafen.android.sdk.capture.validation

import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectionResults

/**
 * Only the two flags are required; edge results default to a new EdgeDetectionResults and
 * hasBarcode to null.
 */
data class RealTimeValidationResults(
    val hasGlare: Boolean,
    val hasBlur: Boolean,
    val edgeDetectionResults: EdgeDetectionResults = EdgeDetectionResults(),
    val hasBarcode: Boolean? = null
)
