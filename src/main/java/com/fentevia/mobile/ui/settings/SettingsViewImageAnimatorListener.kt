/*
 * Makes the wrapped ImageView visible as soon as the animation it listens to starts, so the image
 * appears together with that animation.
 */
package com.fentevia.mobile.ui.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class SettingsViewImageAnimatorListener(private val imageView: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        imageView.visibility = View.VISIBLE
    }
}
