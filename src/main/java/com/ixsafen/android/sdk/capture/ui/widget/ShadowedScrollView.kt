package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that shades its top and bottom edges while content lies beyond them.
 */
class ShadowedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    init {
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength((SHADOW_LENGTH_DP * resources.displayMetrics.density).toInt())
    }

    private companion object {
        const val SHADOW_LENGTH_DP = 16
    }
}
