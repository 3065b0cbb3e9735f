package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds ExploreHostLocationJsonAdapter by name, so keep that class's name and package.
 */
@JsonClass(generateAdapter = true)
data class ExploreHostLocation(
    val id: String,
    val name: String
)
