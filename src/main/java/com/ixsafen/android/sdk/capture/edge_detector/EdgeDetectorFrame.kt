/*
 * Draws only the sides of the capture border whose document edge is detected. update stores new
 * results and invalidates only when they differ. onDraw then draws one green line per detected
 * side, and nothing for the other sides.
 */
package com.ixsafen.android.sdk.capture.edge_detector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ixsafen.android.sdk.capture.R

/**
 * The border drawn around the capture area: each side lights up while the document edge on that
 * side is detected.
 */
internal class EdgeDetectorFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var results = EdgeDetectionResults()
    private val strokeWidth = resources.getDimensionPixelOffset(R.dimen.ixsafen_capture_frame_stroke_width).toFloat()
    private val detectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = this@EdgeDetectorFrame.strokeWidth
    }

    fun update(edgeDetectionResults: EdgeDetectionResults) {
        // Data-class equality compares all four flags, so identical results from consecutive
        // frames do not cause a redraw.
        if (results == edgeDetectionResults) return
        results = edgeDetectionResults
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Lines sit half a stroke inside the view, so the whole stroke stays within its bounds.
        // For example, with an 8px stroke on a 200px-wide view, the left line is at x=4 (covering
        // 0 to 8) and the right at x=196 (covering 192 to 200).
        val half = strokeWidth / 2
        val right = width - half
        val bottom = height - half
        if (results.leftEdgeDetected) canvas.drawLine(half, half, half, bottom, detectedPaint)
        if (results.topEdgeDetected) canvas.drawLine(half, half, right, half, detectedPaint)
        if (results.rightEdgeDetected) canvas.drawLine(right, half, right, bottom, detectedPaint)
        if (results.bottomEdgeDetected) canvas.drawLine(half, bottom, right, bottom, detectedPaint)
    }
}
