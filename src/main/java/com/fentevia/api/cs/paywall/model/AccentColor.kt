/*
 * Maps accent colour strings in JSON to enum constants, with the JSON name "gray" mapping to GREY.
 */
package com.fentevia.api.cs.paywall.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AccentColor {
    @Json(name = "orange") ORANGE,
    @Json(name = "green") GREEN,
    @Json(name = "blue") BLUE,
    @Json(name = "gray") GREY
}
