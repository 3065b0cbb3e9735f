package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes

private const val FADE_DURATION_MS = 200L

/** How a view that the SDK hides or shows takes up its layout space. */
enum class Visibility(val value: Int) {
    VISIBLE(View.VISIBLE),
    INVISIBLE(View.INVISIBLE),
    GONE(View.GONE)
}

/**
 * Shows the view; with smooth it fades in from transparent, otherwise it appears at once.
 */
fun View.toVisible(smooth: Boolean = true) = changeVisibility(Visibility.VISIBLE, smooth)

/** Hides the view and frees its layout space. */
fun View.toGone(smooth: Boolean = true) = changeVisibility(Visibility.GONE, smooth)

/** Hides the view and keeps its layout space. */
fun View.toInvisible(smooth: Boolean = true) = changeVisibility(Visibility.INVISIBLE, smooth)

private fun View.changeVisibility(target: Visibility, smooth: Boolean) {
    animate().cancel()
    if (!smooth || visibility == target.value) {
        alpha = 1f
        visibility = target.value
        return
    }
    if (target == Visibility.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
        animateToAlpha(1f)
    } else {
        animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction {
            visibility = target.value
            alpha = 1f
        }.start()
    }
}

/** Fades the view to the given alpha. */
fun View.animateToAlpha(alpha: Float, duration: Long = FADE_DURATION_MS) {
    animate().alpha(alpha).setDuration(duration).start()
}

/** Sets the content description from a string resource. */
fun View.setContentDescription(@StringRes description: Int) {
    contentDescription = context.getString(description)
}

/**
 * Runs the action once the view has a size: at once when it is already laid out, otherwise after
 * its next layout pass.
 */
fun View.runOnMeasured(action: () -> Unit) {
    if (isLaidOut && width > 0 && height > 0) {
        action()
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (width > 0 && height > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        }
    })
}

/** Lets the block edit the view's layout params, then applies them. */
fun View.changeLayoutParams(block: (ViewGroup.LayoutParams) -> Unit) {
    val params = layoutParams
    block(params)
    layoutParams = params
}

/** The height of the device screen in pixels. */
fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
