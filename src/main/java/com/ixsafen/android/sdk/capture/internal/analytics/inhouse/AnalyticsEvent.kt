package com.ixsafen.android.sdk.capture.internal.analytics.inhouse

/**
 * One in-house analytics event: a name and its properties.
 */
open class AnalyticsEvent(
    val name: String,
    val properties: Map<String, Any?> = emptyMap()
)
