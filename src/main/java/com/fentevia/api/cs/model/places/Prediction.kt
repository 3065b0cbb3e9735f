/*
 * Describes one place prediction; each property has matching Moshi @Json and Gson @SerializedName
 * names, so both libraries map the same JSON keys.
 */
package com.fentevia.api.cs.model.places

import android.os.Parcelable
import com.fentevia.api.cs.model.Address
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * id and name default to empty strings and coordinates to Coordinates(), so Moshi can still build
 * one when JSON omits them; only address and mapbox may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Prediction(
    @Json(name = "id")
    @SerializedName("id")
    val id: String = "",

    @Json(name = "name")
    @SerializedName("name")
    val name: String = "",

    @Json(name = "coordinates")
    @SerializedName("coordinates")
    val coordinates: Coordinates = Coordinates(),

    @Json(name = "address")
    @SerializedName("address")
    val address: Address? = null,

    @Json(name = "mapbox")
    @SerializedName("mapbox")
    val mapbox: String? = null
) : Parcelable
