package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.ui.commonsubscriptions.OfferUi
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi

// Hands the subscription's first offer to the callback.
internal fun (SubscriptionUi).onOfferCLickOnFail(onManage: (OfferUi) -> Unit): () -> Unit {
  return {
    // offers[0] throws IndexOutOfBoundsException when the subscription has no offers.
    val offer = offers[0]
    onManage(offer)
  }
}
