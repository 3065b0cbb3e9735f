package com.ixsafen.android.sdk.capture.utils

import android.os.Build

/**
 * True when the device runs the given API level or a later one.
 */
fun apilevelAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level
