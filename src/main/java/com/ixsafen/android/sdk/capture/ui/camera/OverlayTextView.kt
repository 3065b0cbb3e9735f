/*
 * Two centred lines of text stacked vertically, which a capture screen fills from string resources
 * and pins below the capture area.
 */
package com.ixsafen.android.sdk.capture.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import kotlin.math.roundToInt

/**
 * The instructions shown under the capture area: a main line and a secondary line.
 */
internal class OverlayTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mainText = TextView(context).apply { gravity = Gravity.CENTER }
    private val secondaryText = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        addView(mainText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Main line first, then the secondary line, each as wide as this view.
        addView(secondaryText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setMainText(@StringRes text: Int) {
        mainText.setText(text)
    }

    /**
     * Setting the secondary text also makes it visible.
     */
    fun setSecondaryText(@StringRes text: Int) {
        secondaryText.setText(text)
        secondaryText.visibility = VISIBLE
    }

    fun setSecondaryTextVisibility(visibility: com.ixsafen.android.sdk.capture.utils.Visibility) {
        secondaryText.visibility = visibility.value
    }

    /** Moves the texts to start right under the capture area's bottom edge. */
    fun setBottomContainerMargin(overlayRectBottom: Float) {
        // layoutParams is null before the view has a parent, and then nothing changes;
        // RelativeLayout's params are margin params too, so both branches set the same margin.
        // Assigning them back lays the view out again, so a bottom of 812.6 becomes a top margin
        // of 813.
        val params = layoutParams
        if (params is RelativeLayout.LayoutParams) {
            params.topMargin = overlayRectBottom.roundToInt()
            layoutParams = params
        } else if (params is MarginLayoutParams) {
            params.topMargin = overlayRectBottom.roundToInt()
            layoutParams = params
        }
    }
}
