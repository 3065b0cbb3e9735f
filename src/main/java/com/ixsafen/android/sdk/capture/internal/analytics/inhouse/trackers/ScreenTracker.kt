/*
 * Turns screen views into in-house AnalyticsEvent objects. All of them share one event name, and
 * the screen is told apart by the screen_name property.
 */
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.AnalyticsEvent
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import javax.inject.Inject

/**
 * Tracks which SDK screens the user was shown.
 */
open class ScreenTracker @Inject constructor(private val analytics: IxsafenAnalytics) {

    open fun trackDocumentTypeSelection() {
        // Records a SCREEN event whose screen_name is DOCUMENT_TYPE_SELECTION in the injected
        // IxsafenAnalytics list.
        analytics.track(AnalyticsEvent(SCREEN_EVENT, mapOf(SCREEN_NAME_KEY to "DOCUMENT_TYPE_SELECTION")))
    }

    private companion object {
        const val SCREEN_EVENT = "SCREEN"
        const val SCREEN_NAME_KEY = "screen_name"
    }
}
