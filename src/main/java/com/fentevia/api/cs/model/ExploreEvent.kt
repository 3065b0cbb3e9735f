/*
 * Event summary with four required string fields: id, name, startDate, pictureUrl.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreEvent(
  val id: String,
  val name: String,
  val startDate: String,
  val pictureUrl: String
)
