/*
 * Names a traveler's home location by id and display name.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExploreTravelerLocation(
  val id: String,
  val name: String
)
