/*
 * Paywall product parsed from JSON, with every field nullable until validate checks it.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
	val id: String?,
	val name: String?,
	val summary: String?,
	val accent_color: AccentColor?,
	val variants: List<Variant>?
)
