/*
 * Maps a subscription to its first offer's title; an empty offers list throws.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi

internal object ProductIdSelector : (SubscriptionUi) -> String {
  override fun invoke(ui: SubscriptionUi): String {
    return ui.offers[0].title
  }
}
