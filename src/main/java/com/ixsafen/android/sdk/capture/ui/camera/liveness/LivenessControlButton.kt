/*
 * A button view that inflates its own layout and switches its label between advancing to the next
 * step and finishing the recording.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixsafen.android.sdk.capture.R

class LivenessControlButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // The layout must be inflated into this view here, or the lookup of textContent would
        // fail.
        View.inflate(context, R.layout.ixsafen_liveness_control_button, this)
    }

    fun onNextChallenge(isLastChallenge: Boolean) {
        // The last challenge shows the finish label and every earlier one shows the next-step
        // label.
        val resId = if (isLastChallenge) R.string.ixsafen_finish_recording else R.string.ixsafen_next_step
        findViewById<TextView>(R.id.textContent)!!.text = context.getString(resId)
    }
}
