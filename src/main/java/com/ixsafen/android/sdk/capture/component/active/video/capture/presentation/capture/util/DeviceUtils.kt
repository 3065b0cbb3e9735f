/*
 * Builds a readable device name from the build's manufacturer and model strings.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util

import android.os.Build

internal class DeviceUtils {

    val deviceModel: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return when {
                // The check ignores case, so manufacturer "Maker" with model "MAKER X1" gives
                // "MAKER X1", and model "X1" gives "Maker X1".
                model.lowercase().contains(manufacturer.lowercase()) -> model
                else -> "$manufacturer $model"
            }
        }
}
