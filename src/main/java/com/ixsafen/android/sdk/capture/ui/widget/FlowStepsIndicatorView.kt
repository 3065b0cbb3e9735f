package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Tells which step of a multi-step capture the user is on, e.g. "1/2".
 */
internal class FlowStepsIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /** stepNumber counts from 1. */
    fun setStep(stepNumber: Int, totalSteps: Int) {
        text = "$stepNumber/$totalSteps"
        contentDescription = text
    }
}
