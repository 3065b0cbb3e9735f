/*
 * A layout-params callback that moves a view so it sits below the capture frame.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

import android.content.Context
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.utils.dimen

internal class RecordingDrawLambda(
    private val face: LivenessChallenge,
    private val subtitleString: String,
    private val frameRect: RectF,
    private val context: Context
) : (ViewGroup.LayoutParams) -> Unit {

    // Places the view below the frame, offset by the wrong-turn bubble top margin
    override fun invoke(layoutParams: ViewGroup.LayoutParams) {
        // The cast fails unless the view's parent is a RelativeLayout.
        val lp = layoutParams as RelativeLayout.LayoutParams
        // Only the top margin changes. For example, a frame bottom of 600 plus a 40 pixel dimen
        // gives a top margin of 640, and the float is truncated.
        lp.setMargins(
            lp.leftMargin, (frameRect.bottom + context.dimen(
                R.dimen.ixsafen_liveness_wrong_turn_bubble_margin_top
            )).toInt(), lp.rightMargin, lp.bottomMargin
        )
    }
}
