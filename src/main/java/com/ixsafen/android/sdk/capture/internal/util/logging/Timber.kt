package com.ixsafen.android.sdk.capture.internal.util.logging

/**
 * The SDK's logger. It hands every message to the host app's Timber trees, so the SDK logs only
 * where the host has planted a tree.
 */
object Timber {

    @JvmStatic
    fun d(message: String) {
        timber.log.Timber.d(message)
    }

    @JvmStatic
    fun e(message: String) {
        timber.log.Timber.e(message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String) {
        timber.log.Timber.e(throwable, message)
    }
}
