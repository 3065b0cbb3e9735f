/*
 * Subscription request body, in which only psp_token may be null.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeRequest(
	val psp_type: PspType,
	val psp_product_id: String,
	val psp_token: String?
)
