/*
 * Host profile: id, first name, verified flag, home location and picture URL.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreHost(
  val id: String,
  val firstName: String,
  val isVerified: Boolean,
  val home: ExploreHostLocation,
  val pictureUrl: String
)
