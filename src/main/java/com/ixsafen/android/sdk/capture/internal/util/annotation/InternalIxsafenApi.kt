package com.ixsafen.android.sdk.capture.internal.util.annotation

/**
 * Marks SDK classes that are public only for the SDK's own modules, not for host apps.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalIxsafenApi
