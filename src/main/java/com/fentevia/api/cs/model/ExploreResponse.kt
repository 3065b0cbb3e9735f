/*
 * Holds an explore result: an optional location plus required events, hosts and travelers.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExploreResponse(
  val location: ExploreLocation?,
  val events: ExploreEvents,
  val hosts: ExploreHosts,
  val travelers: ExploreTravelers
)
