/*
 * Adapts a billing purchase into a selected product whose provider type is always Google.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import com.fentevia.api.cs.paywall.model.PspType
import com.fentevia.mobile.playbilling.BillingManager

data class GoogleSelectedProduct(
    val purchasedItem: BillingManager.PurchasedItem,
    override val productId: String = purchasedItem.productIds.first()
) : SelectedProduct {
    override val pspType: PspType = PspType.GOOGLE
}
