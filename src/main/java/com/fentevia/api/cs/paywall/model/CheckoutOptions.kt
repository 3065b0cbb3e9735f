/*
 * One checkout route for a product variant: a payment provider product id and its type, both
 * nullable.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutOptions(
    val psp_product_id: String?,
    val psp_type: PspType?
)
