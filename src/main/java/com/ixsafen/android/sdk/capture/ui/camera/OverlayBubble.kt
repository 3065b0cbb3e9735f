/*
 * A custom layout that inflates the bubble layout into itself and grows or shrinks it with one
 * ValueAnimator. animate either starts a show animation from zeros to sizes read from dimension
 * resources, or reverses that animation to hide. On each frame, the update listener writes the
 * four animated ints to the container width and height and to the two text sizes.
 */
package com.ixsafen.android.sdk.capture.ui.camera

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.R

class OverlayBubble : LinearLayout {

    val typeEvaluator = DoubleIntArrayEvaluator()

    /**
     * The overshoot interpolator pushes values briefly past the target sizes before settling.
     */
    val valueAnimator = ValueAnimator().apply {
        interpolator = OvershootInterpolator()
        // Animated value holds width, height, title text size and subtitle text size
        addUpdateListener { animator ->
            val value = animator.animatedValue as IntArray
            this@OverlayBubble.findViewById<LinearLayout>(R.id.container).apply {
                layoutParams = layoutParams.apply {
                    width = value[0]
                    height = value[1]
                }
            }
            // Sizes come from getDimension in pixels, so they are applied with COMPLEX_UNIT_PX to
            // avoid scaling them again.
            this@OverlayBubble.findViewById<TextView>(R.id.bubbleTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, value[2].toFloat())
            this@OverlayBubble.findViewById<TextView>(R.id.bubbleSubtitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, value[3].toFloat())
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    private fun inflateLayout() {
        LinearLayout.inflate(this.context, R.layout.ixsafen_overlay_bubble, this)
    }

    fun animate(show: Boolean) {
        // Acts only when the request changes state and no animation is running, treating a zero
        // width of this view as hidden. For example, show is ignored while the width is already
        // above zero.
        if ((show && this.width == 0 || !show && this.width > 0) && !valueAnimator.isRunning) {
            if (show) {
                valueAnimator.apply {
                    setObjectValues(
                            intArrayOf(0, 0, 0, 0),
                            intArrayOf(
                                    resources.getDimension(R.dimen.ixsafen_glare_detection_bubble_width).toInt(),
                                    resources.getDimension(R.dimen.ixsafen_glare_detection_bubble_height).toInt(),
                                    resources.getDimension(R.dimen.ixsafen_fs_18).toInt(),
                                    resources.getDimension(R.dimen.ixsafen_fs_15).toInt()
                            )
                    )
                    setEvaluator(typeEvaluator)
                    start()
                }
            } else {
                // Reverse replays the last set values backward, from the full sizes down to zeros.
                valueAnimator.reverse()
            }
        }
    }
}
