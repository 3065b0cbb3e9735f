/*
 * Implements Analytics with every method body empty, so user IDs, user properties, events, screen
 * views, purchases and non-fatals are accepted and dropped with no side effects.
 */
package com.fentevia.mobile.ui.manageplan

import android.os.Bundle
import com.fentevia.mobile.Analytics

internal class FakeAnalytics : Analytics {
  override fun setUserId(userId: String?) {
  }

  override fun setUserProperty(name: String, value: String?) {
  }

  override fun logSimpleEvent(eventName: String) {
  }

  override fun logEvent(bundle: Bundle, eventName: String) {
  }

  override fun logScreenView(screenClass: String, screenName: String) {
  }

  override fun logPurchase(currency: String?, value: Double?) {
  }

  override fun logNonFatal(description: String) {
  }
}
