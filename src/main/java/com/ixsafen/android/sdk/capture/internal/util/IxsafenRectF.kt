package com.ixsafen.android.sdk.capture.internal.util

import android.graphics.Rect

/**
 * A rectangle in float coordinates, kept as plain values so it can be used off the UI and in
 * unit tests.
 */
data class IxsafenRectF(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    /** A rectangle at the origin with the given size. */
    constructor(width: Int, height: Int) : this(0f, 0f, width.toFloat(), height.toFloat())

    fun width(): Float = right - left

    fun height(): Float = bottom - top

    fun centerX(): Float = (left + right) / 2

    fun centerY(): Float = (top + bottom) / 2

    companion object {
        fun toIxsafenRectF(rect: Rect): IxsafenRectF =
            IxsafenRectF(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
    }
}
