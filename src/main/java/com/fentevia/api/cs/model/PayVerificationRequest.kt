/*
 * Pairs a payment method token with a currency code; both are required.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayVerificationRequest (
    val paymentMethodToken: String,
    val currencyCode: String

)
