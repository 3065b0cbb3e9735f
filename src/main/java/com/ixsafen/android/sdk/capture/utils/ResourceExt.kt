package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import androidx.annotation.DimenRes

/**
 * A dimension resource in whole pixels.
 */
fun Context.dimen(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
