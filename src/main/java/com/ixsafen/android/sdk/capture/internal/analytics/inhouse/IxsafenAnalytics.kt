package com.ixsafen.android.sdk.capture.internal.analytics.inhouse

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import java.util.Collections
import javax.inject.Inject

/**
 * The SDK's in-house analytics: keeps the events tracked during the flow, in order, and logs them.
 */
open class IxsafenAnalytics @Inject constructor() {

    private val events: MutableList<AnalyticsEvent> = Collections.synchronizedList(mutableListOf())

    open fun track(event: AnalyticsEvent) {
        events.add(event)
        Timber.d("Analytics event ${event.name} ${event.properties}")
    }

    /** The events tracked so far, oldest first. */
    fun trackedEvents(): List<AnalyticsEvent> = synchronized(events) { events.toList() }
}
