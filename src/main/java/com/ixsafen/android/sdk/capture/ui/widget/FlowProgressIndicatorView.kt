/*
 * Draws a horizontal progress bar made of totalStepsCount rounded segments of equal width,
 * separated by a fixed gap. Segments up to and including currentStepIndex use the foreground
 * paint, and the rest use the background paint. Callers set colours with setColors and steps with
 * setProgress, which triggers a redraw.
 */
package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

@Deprecated("")
internal class FlowProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val foregroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val backgroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var totalStepsCount = 0
    private var currentStepIndex = 0

    /**
     * Kept in dp and converted to pixels on every draw.
     */
    private var lineSpacing = 6 // dp
    private var lineHeight = 2 // dp

    override fun onDraw(canvas: Canvas) {
        // Example: width 330px, no padding, density 2, four steps gives gaps of 12px × 3 = 36.
        // That leaves 294px, so each segment is 73.5px wide.
        val viewWidth = width - paddingLeft - paddingRight - dp2px(lineSpacing) * (totalStepsCount - 1)
        val lineWidth = viewWidth / totalStepsCount
        val lineHeight = dp2px(lineHeight)
        val radius = lineHeight / 2

        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        // With currentStepIndex 1, segments 0 and 1 are filled. With the default of -1, none are.
        repeat(totalStepsCount) { position ->
            canvas.drawRoundRect(
                0f, 0f, lineWidth, lineHeight,
                radius, radius,
                if (position <= currentStepIndex) foregroundPaint else backgroundPaint
            )
            // Moves the origin past this segment and its gap, so each segment is drawn at x 0.
            canvas.translate(dp2px(lineSpacing) + lineWidth, 0f)
        }
    }

    /**
     * Uses the system display density, not this view's context resources.
     */
    private fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    fun setColors(backgroundColor: Int, foregroundColor: Int) {
        backgroundPaint.color = backgroundColor
        foregroundPaint.color = foregroundColor
    }

    fun setProgress(totalStepsCount: Int, currentStepIndex: Int = -1) {
        this.totalStepsCount = totalStepsCount
        this.currentStepIndex = currentStepIndex
        invalidate()
    }
}
