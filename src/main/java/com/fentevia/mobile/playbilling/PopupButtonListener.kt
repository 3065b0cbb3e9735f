package com.fentevia.mobile.playbilling

import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.NETWORK_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.fentevia.mobile.playbilling.BillingManager.BillingIssue
import com.fentevia.mobile.playbilling.BillingManager.BillingState
import com.fentevia.mobile.playbilling.BillingManager.PurchasesUpdate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Outcome of a purchase flow (the store's purchase popup), set as the client's listener: each result
 * becomes a PurchasesUpdate for the collectors of observeBillingState. Sent from the client flow's
 * scope, so it ends with the connection.
 */
internal class PopupButtonListener(
    private val manager: GoogleBillingManager,
    private val producer: ProducerScope<BillingState>,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val update = when (billingResult.responseCode) {
            OK -> PurchasesUpdate.NewPurchases(with(manager) { purchases.orEmpty().toPurchasedItems() })
            ITEM_ALREADY_OWNED -> PurchasesUpdate.ItemAlreadyOwn
            USER_CANCELED -> PurchasesUpdate.UserCanceled
            NETWORK_ERROR -> PurchasesUpdate.Error(BillingIssue.NoInternet)
            else -> PurchasesUpdate.Error(BillingIssue.Error)
        }
        // A successful flow whose purchases are all pending brings nothing to process yet.
        if (update is PurchasesUpdate.NewPurchases && update.purchases.isEmpty()) return
        producer.launch { manager.connectionEvents.emit(update) }
    }
}
