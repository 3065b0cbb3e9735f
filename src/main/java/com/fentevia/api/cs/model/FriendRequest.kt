/*
 * Friend-request record read and written as JSON and passed between Android components as a
 * Parcelable; all fields are required except isDeleted.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FriendRequest(
    val id: String,
    val from: String,
    val to: String,
    val createdAt: Date,
    val updatedAt: Date,
    val status: RequestStatus,
    val isDeleted: Boolean?
) : Parcelable {
    /**
     * Moshi and Gson both map each constant to the same lowercase wire string.
     */
    enum class RequestStatus {
        @Json(name = "accepted")
        @SerializedName("accepted")
        ACCEPTED,

        @Json(name = "pending")
        @SerializedName("pending")
        PENDING,

        @Json(name = "ignored")
        @SerializedName("ignored")
        IGNORED
    }
}
