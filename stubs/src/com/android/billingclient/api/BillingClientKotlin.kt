// Stand-in for the Play billing client library's Kotlin extensions (billing-ktx): suspend forms of
// the queries, answered by the BillingClient stand-in.
package com.android.billingclient.api

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    detailsOf(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    purchasesOf(params)
