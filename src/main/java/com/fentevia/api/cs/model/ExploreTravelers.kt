/*
 * Holds a count and a top list of ExploreTraveler entries, both required.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreTravelers(
    val count: Int,
    val top: List<ExploreTraveler>,
)
