/*
 * Holds a location's id and name together with its Coordinates.
 */
package com.fentevia.api.cs.model

import com.fentevia.api.cs.model.places.Coordinates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreLocation(
    val id: String,
    val coordinates: Coordinates,
    val name: String
)
