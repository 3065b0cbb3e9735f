package com.ixsafen.android.sdk.capture.edge_detector

/**
 * Which document edges were found in a frame. All false means no edge was detected.
 */
data class EdgeDetectionResults(
    val leftEdgeDetected: Boolean = false,
    val topEdgeDetected: Boolean = false,
    val rightEdgeDetected: Boolean = false,
    val bottomEdgeDetected: Boolean = false
) {
    fun hasAny(): Boolean = leftEdgeDetected || topEdgeDetected || rightEdgeDetected || bottomEdgeDetected
}
