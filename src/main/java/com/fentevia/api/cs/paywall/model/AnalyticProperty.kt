/*
 * A pair of nullable strings, read from the paywall's analytics user properties.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticProperty(
    val key: String?,
    val value: String?,
)
