/*
 * Holds an optional latitude and longitude pair, read from JSON by a generated Moshi adapter and
 * passed between components as a Parcelable.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Location(
    val lat: Double? = null,
    val lng: Double? = null
) : Parcelable {
    companion object {
        @JvmStatic
        fun create(lat: Double?, lng: Double?): Location {
            return Location(lat, lng)
        }
    }
}
