/*
 * Sends one analytics event listing the offered products as a single comma-separated string built
 * from each subscription's first offer title.
 */
package com.fentevia.mobile.ui.paywall

import android.os.Bundle

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi

internal suspend fun logOfferedProducts(
  subscriptions: List<SubscriptionUi>,
  analytics: Analytics
) {
  // An empty subscription list yields an empty string.
  val productIdList = subscriptions.joinToString(",", transform = ProductIdSelector)
  val bundle = Bundle(1).apply { putString("offered_cs_products", productIdList) }
  analytics.logEvent(bundle, "getmembership_cart_page")
}
