/*
 * Handles an offer choice by logging an analytics event that describes the offer and then sending
 * OnOfferClick to the presenter, so logging always happens before the presenter acts.
 */
package com.fentevia.mobile.ui.paywall

import android.os.Bundle

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.ui.commonsubscriptions.GoogleOfferUi
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi

internal class PaywallComposeKtPaywall3(
  private val analytics: Analytics,
  private val presenter: PaywallPresenter,
) : (OfferUi) -> Unit {
  override fun invoke(offer: OfferUi) {
    // A capacity of 6 matches the most keys put, which happens for a Google offer that has an
    // offerId.
    val params = Bundle(6).apply {
      putString("page", "getmembership_cart_page")
      putString("membership_product_id", offer.title)
      putString("membership_plan", offer.subtitle)

      if (offer is GoogleOfferUi) {
        putString("payment_provider_type", "google_play")
        // first() throws if pricingPhases is empty.
        putString("currency", offer.pricingPhases.first().priceCurrencyCode)
        // Added only when offerId is non-null.
        offer.offerId?.let { putString("membership_offer", it) }
      }
    }
    analytics.logEvent(params, "membership_payment_provider_select")
    presenter.events(PaywallPresenter.UiEvent.OnOfferClick(offer))
  }
}
