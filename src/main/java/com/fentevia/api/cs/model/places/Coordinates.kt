/*
 * Holds a latitude/longitude pair plus an optional bbox string, and can be serialized through
 * Gson, Moshi and Android Parcelable.
 */
package com.fentevia.api.cs.model.places

import android.os.Parcelable
import com.fentevia.mobile.util.LocationUtils
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coordinates(
  @SerializedName("lat") @Json(name = "lat") val lat: Double = Double.NaN,
  @SerializedName("lng") @Json(name = "lng") val lng: Double = Double.NaN,
  @SerializedName("bbox") @Json(name = "bbox") val bbox: String? = null
) : Parcelable {
  override fun toString() = LocationUtils.toLocationString(lat, lng)
}
