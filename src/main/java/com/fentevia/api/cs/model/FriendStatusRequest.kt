/*
 * Request body that carries an optional friendship action and can be parceled and serialized to
 * JSON; status defaults to null when omitted.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FriendStatusRequest(val status: Status? = null) : Parcelable {
    /**
     * Each action serializes as its lowercase name under both Moshi and Gson.
     */
    enum class Status {
        @Json(name = "ignore")
        @SerializedName("ignore")
        IGNORE,

        @Json(name = "request")
        @SerializedName("request")
        REQUEST,

        @Json(name = "confirm")
        @SerializedName("confirm")
        CONFIRM,

        @Json(name = "unfriend")
        @SerializedName("unfriend")
        UNFRIEND
    }
}
