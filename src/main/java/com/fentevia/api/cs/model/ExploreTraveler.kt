/*
 * One traveler entry: id, first name, verification flag, home location and picture URL.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExploreTraveler(
  val id: String,
  val firstName: String,
  val isVerified: Boolean,
  val home: ExploreTravelerLocation,
  val pictureUrl: String
)
