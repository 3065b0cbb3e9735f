package com.fentevia.mobile.ui.paywall

import android.os.Bundle
import com.fentevia.mobile.Analytics

/**
 * An Analytics that records nothing. Every method ignores its arguments and returns at once.
 */
class FakeAnalytics : Analytics {
    override fun setUserProperty(name: String, value: String) {}
    override fun setUserId(userId: String) {}
    override fun logNonFatal(message: String) {}
    override fun logPurchase(purchaseId: String, amount: Double?) {}
    override fun logEvent(params: Bundle, eventName: String) {}
    override fun logScreenView(screenName: String, screenClass: String) {}
    override fun logSimpleEvent(name: String) {}
}
