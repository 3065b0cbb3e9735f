/*
 * Pairs an integer count with a list of ExploreHost entries.
 */
package com.fentevia.api.cs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreHosts(
    val count: Int,
    val top: List<ExploreHost>
)
