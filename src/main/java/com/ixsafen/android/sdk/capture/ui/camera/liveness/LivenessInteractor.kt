package com.ixsafen.android.sdk.capture.ui.camera.liveness

import android.content.Context
import android.os.StatFs

/**
 * Device facts that video captures depend on.
 */
internal class LivenessInteractor(private val context: Context) {

    /** Free bytes on the storage that holds the app's files, where recordings are written. */
    fun getAvailableStorageSpace(): Long = StatFs(context.filesDir.absolutePath).availableBytes
}
