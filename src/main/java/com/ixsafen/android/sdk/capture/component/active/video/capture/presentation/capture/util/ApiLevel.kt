/*
 * Names the Android API levels that video capture compares against, via versionCode. The constants
 * are declared in ascending level order, so their ordinal order matches API level order.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util

import android.os.Build

/**
 * Android API levels the video capture checks for.
 */
internal enum class ApiLevel(val versionCode: Int) {
    LOLLIPOP(Build.VERSION_CODES.LOLLIPOP),
    M(Build.VERSION_CODES.M),
    N(Build.VERSION_CODES.N),
    O(Build.VERSION_CODES.O),
    P(Build.VERSION_CODES.P),
    Q(Build.VERSION_CODES.Q),
    R(Build.VERSION_CODES.R)
}
