package com.ixsafen.android.sdk.capture.ui.camera

import android.graphics.RectF

/**
 * Where the overlay put its capture area, in overlay pixels: the part the user sees framed, the
 * larger area that is actually captured, and the share of the view's width and height the
 * capture area takes (what the camera zoom is fitted to).
 */
internal data class OverlayMetrics(
    val visibleCaptureRect: RectF,
    val realCaptureRect: RectF,
    val bigHorizontalWeight: Float,
    val verticalWeight: Float
)
