/*
 * Holds one hangout comment, or a system notice when isSystem is set, as an immutable value that
 * Moshi can read from JSON and Android can pass in a Parcel. Every field, in the comment and in
 * the nested Author, is nullable with a null default, so JSON with missing keys still builds an
 * instance. Author carries the writer's profile and block state as they were sent with the
 * comment.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.PublicAddress
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class HangoutComment(
    val id: String? = null,
    val text: String? = null,
    val isSystem: Boolean? = null,
    val createdAt: Date? = null,
    val author: Author? = null,
    val systemMessageType: SystemMessageType? = null
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Author(
        val id: String? = null,
        val displayName: String? = null,
        val avatarUrl: String? = null,
        val publicAddress: PublicAddress? = null,
        val isVerified: Boolean? = null,
        val isDeleted: Boolean? = null,
        val status: BaseUser.Status? = null,
        val blockedBy: BaseUser.BlockedBy? = null
    ) : Parcelable

    /**
     * Each constant goes on the wire under a lowercase name, the same for Moshi and Gson, so
     * "title" reads as TITLE_CHANGE in both.
     */
    enum class SystemMessageType {
        @Json(name = "title")
        @SerializedName("title")
        TITLE_CHANGE,

        @Json(name = "location")
        @SerializedName("location")
        LOCATION,

        @Json(name = "accept")
        @SerializedName("accept")
        ACCEPT,

        @Json(name = "decline")
        @SerializedName("decline")
        DECLINE,

        @Json(name = "leave")
        @SerializedName("leave")
        LEAVE
    }
}
