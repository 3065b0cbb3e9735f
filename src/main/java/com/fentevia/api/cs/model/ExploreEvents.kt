/*
 * A count plus a list of top explore events, both required.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreEvents(
  val count: Int,
  val top: List<ExploreEvent>
)
