/*
 * Holds a system message's type, couch-visit status, host and offer flags, and optional old/new
 * date pairs. Every property has a default, so any of them may be absent when the object is built.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SystemMessage(
    val type: Type? = null,
    val status: CouchVisit.Status? = null,
    val isHostMe: Boolean = false,
    val isOffer: Boolean = false,
    val startDates: Dates? = null,
    val endDates: Dates? = null,
) : Parcelable {

    /**
     * Holds the old and new forms of a changed date as plain strings, and either may be null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Dates(
        val oldValue: String? = null,
        val newValue: String? = null,
    ) : Parcelable

    enum class Type {
        /**
         * The Gson and Moshi annotations both map the JSON string "couch_visit" to this constant.
         */
        @SerializedName("couch_visit")
        @Json(name = "couch_visit")
        COUCH_VISIT;

        companion object {
            @JvmStatic
            fun fromInt(
                value: Int,
            ): Type =
                values().firstOrNull {
                    it.ordinal == value
                } ?: throw IllegalArgumentException("Invalid value: $value")
        }
    }
}
