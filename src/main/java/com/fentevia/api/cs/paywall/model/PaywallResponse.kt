/*
 * Paywall payload: the product list plus optional analytics properties, which default to null when
 * absent from the JSON.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallResponse(
    val products: List<Product>?,
    val analytics_user_properties: List<AnalyticProperty>? = null
)
