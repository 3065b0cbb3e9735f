/*
 * An Analytics whose every method does nothing, so code that needs Analytics can run without
 * recording any event, property or user id.
 */
package com.fentevia.mobile.ui.paywall

import android.os.Bundle
import com.fentevia.mobile.Analytics

class FakeAnalytics : Analytics {
    override fun setUserProperty(name: String, value: String?) {}
    override fun setUserId(userId: String?) {}
    override fun logNonFatal(description: String) {}
    override fun logPurchase(currency: String?, value: Double?) {}
    override fun logEvent(bundle: Bundle, eventName: String) {}
    override fun logScreenView(screenClass: String, screenName: String) {}
    override fun logSimpleEvent(eventName: String) {}
}
