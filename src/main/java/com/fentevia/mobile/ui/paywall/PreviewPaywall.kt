/*
 * Renders PaywallContent once with a fixed subscriptions model, so the paywall layout can be shown
 * without live billing data. The model holds one renewal subscription with a bullet-list
 * description and two Google offers. Every callback slot gets a named no-op lambda declared in its
 * own file in this package. The function only builds arguments and calls PaywallContent, and it
 * holds no state of its own.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.runtime.Composable
import com.fentevia.api.cs.paywall.model.AccentColor
import com.fentevia.mobile.playbilling.BillingManager
import com.fentevia.mobile.ui.commonsubscriptions.GoogleOfferUi
import com.fentevia.mobile.ui.commonsubscriptions.SubscriptionUi
import java.time.Period

@Composable
@Suppress("ktlint:standard:function-naming")
private fun PreviewPaywall() {
  // The two offers differ only in period and price: P1M at 2_560_000 micros and P1Y at 14_000_000
  // micros. These match the formatted "$2.56" and "$14" at one million micros per dollar. The
  // description is trimIndent-ed so the four bullet lines lose their source indentation. The
  // restore flag is null, the cart is empty and there are no badges. FakeAnalytics() is
  // constructed anew on every composition because it is not remembered.
  PaywallContent(
    uiModel =
      PaywallPresenter.UiModel.HasSubscriptions(
        itemsInCart = false,
        badges = listOf(),
        subscriptions =
          listOf(
            SubscriptionUi(
              title = "Fentevia Contribution",
              description =
                """
                • Community access
                • Connect with hosts and travelers
                • Unlimited messaging
                • Creating and attending events
                """.trimIndent(),
              accentColor = AccentColor.BLUE,
              offers =
                listOf(
                  GoogleOfferUi(
                    "",
                    "",
                    false,
                    null,
                    "token3",
                    listOf(
                      BillingManager.PricingPhase(
                        period = Period.parse("P1M"),
                        formattedPrice = "$2.56",
                        priceCurrencyCode = "USD",
                        priceAmountMicros = 2_560_000L,
                        recurrenceMode =
                          BillingManager.RecurrenceMode.INFINITE_RECURRING,
                        billingCycleCount = 0,
                      ),
                    ),
                    "",
                  ),
                  GoogleOfferUi(
                    "",
                    "",
                    false,
                    null,
                    "token4",
                    listOf(
                      BillingManager.PricingPhase(
                        period = Period.parse("P1Y"),
                        formattedPrice = "$14",
                        priceCurrencyCode = "USD",
                        priceAmountMicros = 14_000_000L,
                        recurrenceMode =
                          BillingManager.RecurrenceMode.INFINITE_RECURRING,
                        billingCycleCount = 0,
                      ),
                    ),
                    "",
                  ),
                ),
              webCheckout = false,
              isRenewal = true,
              isAccountCreationRequired = false,
            ),
          ),
        showRestoreButton = null,
      ),
    onTermsAndConditionClick = PreviewPaywallOnTermsAndConditionClick,
    onDismissRequest = PreviewPaywallOnDismissRequest,
    onManage = PreviewPaywallOnManage,
    onRestoreSubscriptionsClick = PreviewPaywallOnRestoreSubscriptionsClick,
    onPurchase = PreviewPaywallOnPurchase,
    onCloseClick = PreviewPaywallOnCloseClick,
    onRestoreSubsClick = PreviewPaywallOnRestoreSubsClick,
    onSubsNotSupportedRetryClick = PreviewPaywallOnSubsNotSupportedRetryClick,
    onSubsNotSupportedDetailsClick = PreviewPaywallOnSubsNotSupportedDetailsClick,
    analytics = FakeAnalytics(),
  )
}
