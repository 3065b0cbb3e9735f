/*
 * Sets the wrapped TextView to the linked-to-Facebook string when the animation ends; Android also
 * calls onAnimationEnd after cancel, so a cancelled animation sets the text too.
 */
package com.fentevia.mobile.ui.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.fentevia.mobile.R

class SettingsViewTextAnimatorListener(private val textView: TextView) : AnimatorListenerAdapter() {

    private val stringResId = R.string.settings_linked_to_facebook

    override fun onAnimationEnd(animation: Animator) {
        textView.setText(stringResId)
    }
}
