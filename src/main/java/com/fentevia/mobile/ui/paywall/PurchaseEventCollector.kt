/*
 * Reacts to BillingManager purchase updates by writing into a PaywallPresenter's state and
 * analytics. Errors clear loading and hide the feature only for Unsupported; an already-owned item
 * reloads through loadData; new purchases go to processPurchase with shouldCallBy true; a cancel
 * is only logged, and any other update throws. emit suspends through loadData and processPurchase,
 * so the next update waits.
 */
package com.fentevia.mobile.ui.paywall

import android.os.Bundle
import com.fentevia.mobile.playbilling.BillingManager
import com.fentevia.mobile.ui.commonsubscriptions.GoogleSelectedProduct
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class PurchaseEventCollector(
    private val presenter: PaywallPresenter
) : FlowCollector<BillingManager.PurchasesUpdate> {

  override suspend fun emit(value: BillingManager.PurchasesUpdate) {
    when (value) {
      is BillingManager.PurchasesUpdate.Error -> {
        Timber.e("Error: ${value.billingIssue}")
        presenter.logPaymentFailure(billingIssue = value.billingIssue)
        presenter.state.update {
          it.copy(
            isLoading = false,
            isSubscriptionSupported = value.billingIssue != BillingManager.BillingIssue.Unsupported
          )
        }
      }

      BillingManager.PurchasesUpdate.ItemAlreadyOwn -> {
        Timber.i("Item already owned")
        presenter.logPaymentFailure(isFree = true)
        presenter.loadData()
      }

      is BillingManager.PurchasesUpdate.NewPurchases -> {
        Timber.i("New purchase: ${value.purchases}")
        // first() throws when the update lists no purchases; any further purchases in the same
        // update are not processed.
        val purchase = value.purchases.first()
        presenter.processPurchase(GoogleSelectedProduct(purchase), true, false)
      }

      BillingManager.PurchasesUpdate.UserCanceled -> {
        Timber.i("User canceled billing flow")
        val params = Bundle(1).apply {
          putString("payment_provider_type", "google_play")
        }
        presenter.analytics.logEvent(
          bundle = params,
          eventName = "membership_payment_provider_flow_cancel"
        )
      }

      else -> error("Unsupported: $value")
    }
  }
}
