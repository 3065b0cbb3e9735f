package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import androidx.annotation.RawRes
import javax.inject.Inject

/**
 * Reads a raw resource of the SDK (the bundled JSON tables) as UTF-8 text.
 */
internal open class RawResourceReader @Inject constructor(private val context: Context) {
    open fun read(@RawRes resourceId: Int): String =
        context.resources.openRawResource(resourceId).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
