/*
 * Compares the running device's SDK level with an ApiLevel's versionCode.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util

import android.os.Build

internal class ApiLevelUtil {

    fun isApiAtLeast(level: ApiLevel): Boolean = Build.VERSION.SDK_INT >= level.versionCode
}
