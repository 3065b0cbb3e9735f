/*
 * On each layout pass this sizes a centred capture shape from the view's width, grows it into the
 * area really captured, rebuilds the dimming path with a hole for the shape and reports both
 * rectangles. Metrics reach the listener only from onLayout, so one set by setListener hears
 * nothing until the next layout.
 */
package com.ixsafen.android.sdk.capture.ui.camera

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixsafen.android.sdk.capture.ui.CaptureType

/**
 * The frame laid over the camera picture: it places the capture area (a card-shaped rectangle for
 * documents, an oval for faces) in the middle of the view, dims everything around it, and tells
 * its listener where the area lies once the view is laid out.
 */
internal class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onOverlayMetrics(overlayMetrics: OverlayMetrics)
    }

    private var listener: Listener? = null
    private var captureType: CaptureType = CaptureType.DOCUMENT
    /**
     * Starts transparent, so nothing is dimmed until a colour is set.
     */
    private val outsidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private val outsidePath = Path()
    private var visibleCaptureRect = RectF()
    private var colorAnimator: ValueAnimator? = null

    init {
        // A FrameLayout skips onDraw by default; without this the dimming is not drawn.
        setWillNotDraw(false)
    }

    fun setUp(captureType: CaptureType, listener: Listener?) {
        this.captureType = captureType
        this.listener = listener
        // A new type changes the shape, so layout runs again to rebuild it and report to the new
        // listener.
        requestLayout()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Colours the area around the capture area; animate fades from the current colour. */
    fun setColorOutsideOverlay(color: Int, animate: Boolean) {
        // Stops a running fade so two animators don't write the paint at once; a new fade starts
        // from wherever the stopped one left the colour.
        colorAnimator?.cancel()
        if (!animate) {
            outsidePaint.color = color
            invalidate()
            return
        }
        colorAnimator = ValueAnimator.ofArgb(outsidePaint.color, color).apply {
            addUpdateListener {
                outsidePaint.color = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val viewWidth = (right - left).toFloat()
        val viewHeight = (bottom - top).toFloat()
        // A view with no size yet gets no path and reports no metrics.
        if (viewWidth <= 0f || viewHeight <= 0f) return

        val rect = captureRect(viewWidth, viewHeight)
        // Negative insets grow the rect by 5% of its width at each side and 5% of its height at
        // top and bottom, then it is cut to the view. In a 1080 by 1920 view the 972 by 612.9
        // document rect grows to about 1069.2 by 674.2, giving weights of 0.99 and 0.35.
        val real = RectF(rect).apply {
            inset(-rect.width() * REAL_AREA_MARGIN, -rect.height() * REAL_AREA_MARGIN)
            intersect(0f, 0f, viewWidth, viewHeight)
        }
        visibleCaptureRect = rect
        outsidePath.reset()
        // Even-odd filling leaves the inner shape unpainted, so only the area around it is dimmed.
        outsidePath.fillType = Path.FillType.EVEN_ODD
        outsidePath.addRect(0f, 0f, viewWidth, viewHeight, Path.Direction.CW)
        if (captureType == CaptureType.DOCUMENT) {
            outsidePath.addRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CCW)
        } else {
            // Every type but DOCUMENT, video included, gets an oval.
            outsidePath.addOval(rect, Path.Direction.CCW)
        }
        // The listener gets a copy, so changing it leaves visibleCaptureRect alone; this runs on
        // every layout pass, changed or not.
        listener?.onOverlayMetrics(
            OverlayMetrics(
                visibleCaptureRect = RectF(rect),
                realCaptureRect = real,
                bigHorizontalWeight = real.width() / viewWidth,
                verticalWeight = real.height() / viewHeight
            )
        )
    }

    private fun captureRect(viewWidth: Float, viewHeight: Float): RectF {
        val width: Float
        val height: Float
        if (captureType == CaptureType.DOCUMENT) {
            width = viewWidth * DOCUMENT_WIDTH_SHARE
            height = width / ID1_RATIO
        } else {
            width = viewWidth * FACE_WIDTH_SHARE
            // The oval is 1.3 times taller than wide: 756 wide in a 1080 view gives 982.8.
            height = width * FACE_OVAL_RATIO
        }
        val left = (viewWidth - width) / 2
        val top = (viewHeight - height) / 2
        return RectF(left, top, left + width, top + height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn in onDraw, before the children, so child views sit above the dimming.
        canvas.drawPath(outsidePath, outsidePaint)
    }

    override fun onDetachedFromWindow() {
        colorAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOCUMENT_WIDTH_SHARE = 0.9f
        const val FACE_WIDTH_SHARE = 0.7f
        const val FACE_OVAL_RATIO = 1.3f
        const val ID1_RATIO = 1.586f
        const val REAL_AREA_MARGIN = 0.05f
        const val CORNER_RADIUS = 16f
    }
}
