/*
 * Lists the payment provider kinds, each tied to a lowercase JSON string; Moshi's enum adapter
 * rejects any other string.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PspType {
	@Json(name = "google") GOOGLE,
	@Json(name = "fentevia") FENTEVIA,
	@Json(name = "apple") APPLE,
	@Json(name = "stripe") STRIPE,
	@Json(name = "paypal") PAYPAL
}
