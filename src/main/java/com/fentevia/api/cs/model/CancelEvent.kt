/*
 * Holds an optional cancelAll flag, null when the JSON omits it.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelEvent(
    val cancelAll: Boolean? = null
)
