/*
 * Holds a required latLng string and an optional bbox that defaults to null.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreRequest(
    val latLng: String,
    val bbox: String? = null
)
