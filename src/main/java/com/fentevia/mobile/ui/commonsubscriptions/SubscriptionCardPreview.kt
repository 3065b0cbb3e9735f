/*
 * Builds sample data for a SubscriptionCard: two GoogleOfferUi offers wrapped in an inactive,
 * highlighted SubscriptionUi. Because the plan is inactive, the card takes its offer-list branch
 * instead of the manage-button branch. Every action is a no-op, and the plan and product ids are
 * left empty.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fentevia.api.cs.paywall.model.AccentColor
import com.fentevia.mobile.playbilling.BillingManager.PricingPhase
import com.fentevia.mobile.playbilling.BillingManager.RecurrenceMode.FINITE_RECURRING
import com.fentevia.mobile.playbilling.BillingManager.RecurrenceMode.INFINITE_RECURRING
import java.time.Period

@Composable
private fun SubscriptionCardPreview() {
  // A single infinitely recurring yearly phase. 20000000 micros is 20 USD, since micros are
  // millionths of the currency unit, which matches the "$20" label.
  val googleOfferUi1 = GoogleOfferUi(
    basePlanId = "",
    productId = "",
    isBasePlan = false,
    formattedPlanPrice = null,
    offerTokens = "token1",
    pricingPhases = listOf(PricingPhase(
      0,
      priceCurrencyCode = "USD",
      microsPriceAmount = 20000000,
      formattedPrice = "$20",
      recurrenceMode = INFINITE_RECURRING,
      billingPeriod = Period.parse("P1Y")
    )),
    offerVerboseDiscountBadge = "",
  )

  // The phases come in order: first a finite free month at 0 micros, then the same recurring
  // yearly 20 USD price. This gives an offer with an introductory phase ahead of the regular one.
  val googleOfferUi2 = GoogleOfferUi(
    basePlanId = "",
    productId = "",
    isBasePlan = false,
    formattedPlanPrice = null,
    offerTokens = "token4",
    pricingPhases = listOf(
      PricingPhase(
        0,
        priceCurrencyCode = "USD",
        microsPriceAmount = 0,
        formattedPrice = "free",
        recurrenceMode = FINITE_RECURRING,
        billingPeriod = Period.parse("P1M")
      ),
      PricingPhase(
        0,
        priceCurrencyCode = "USD",
        microsPriceAmount = 20000000,
        formattedPrice = "$20",
        recurrenceMode = INFINITE_RECURRING,
        billingPeriod = Period.parse("P1Y")
      )
    ),
    offerVerboseDiscountBadge = "",
  )

  // isActive = false makes SubscriptionCard list both offers, and isHighlight = true is passed on
  // to each of them.
  val subscriptionUi = SubscriptionUi(
    name = "Contribution benefits",
    description = "Blahblab",
    offers = listOf(googleOfferUi1, googleOfferUi2),
    accentColor = AccentColor.BLUE,
    isActive = false,
    isHighlight = true,
    isCsFree = false,
  )

  SubscriptionCard(
    modifier = Modifier
      .wrapContentSize(),
    ui = subscriptionUi,
    onSelect = {},
    onOfferSelect = {}
  )
}
