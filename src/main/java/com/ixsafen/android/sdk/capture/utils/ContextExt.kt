package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

private const val SUCCESS_VIBRATION_MS = 100L

/** Loads a drawable resource, vector drawables included, or null when it can't be read. */
fun Context.getVectorDrawable(@DrawableRes drawableRes: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableRes)

/**
 * A short vibration that confirms a successful step; nothing happens on a device without a
 * vibrator.
 */
fun Context.vibrateForSuccess() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(SUCCESS_VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(SUCCESS_VIBRATION_MS)
    }
}
