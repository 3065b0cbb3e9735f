package com.fentevia.mobile.ui.manageplan

import android.os.Bundle
import com.fentevia.mobile.Analytics

/**
 * Every method ignores its arguments, including nulls, so screens can run without recording any
 * events.
 */
internal class FakeAnalytics : Analytics {
  override fun setUserId(userId: String?) {
  }

  override fun setUserProperty(name: String, value: String?) {
  }

  override fun logSimpleEvent(event: String) {
  }

  override fun logEvent(event: Bundle, name: String) {
  }

  override fun logScreenView(screenName: String, screenClass: String) {
  }

  override fun logPurchase(productId: String?, productPrice: Double?) {
  }

  override fun logNonFatal(throwable: String) {
  }
}
