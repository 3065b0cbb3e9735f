/*
 * Holds a paywall variant's nullable active flag and checkout option list.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant(
  val currently_active: Boolean?,
  val checkout_options: List<CheckoutOptions>?
)
