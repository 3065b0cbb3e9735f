/*
 * Holds a hangout request that can be passed between Android components as a Parcelable and read
 * from JSON through a Moshi-generated adapter. Every field is nullable and defaults to null, so
 * partial payloads still construct. The nested author type and the two enums nest inside it, and
 * each enum constant carries both Moshi and Gson names so either library maps the same wire
 * strings.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.PublicAddress
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HangoutRequest(
    val id: String? = null,
    val status: Status? = null,
    val author: FromUser? = null,
    val type: Type? = null,
    val typeId: String? = null,
    val hangoutType: String? = null,
    val hangout: Hangout? = null
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FromUser(
        val id: String? = null,
        val publicName: String? = null,
        val avatarUrl: String? = null,
        val publicAddress: PublicAddress? = null,
        val isVerified: Boolean? = null,
        val isDeleted: Boolean? = null,
        val status: BaseUser.Status? = null,
        val blockedBy: BaseUser.BlockedBy? = null
    ) : Parcelable {
        companion object {
            @JvmStatic
            fun create(id: String) = FromUser(id = id)
        }
    }

    enum class Status {
        /**
         * The wire form is lower-case, so the JSON string "accept" maps to ACCEPT.
         */
        @Json(name = "accept") @SerializedName("accept") ACCEPT,
        @Json(name = "pending") @SerializedName("pending") PENDING,
        @Json(name = "decline") @SerializedName("decline") DECLINE
    }

    enum class Type {
        @Json(name = "hangout") @SerializedName("hangout") HANGOUT,
        /**
         * The wire name keeps camelCase, so "userStatus" maps to USER_STATUS.
         */
        @Json(name = "userStatus") @SerializedName("userStatus") USER_STATUS
    }

    companion object {
        /**
         * Only id and status are set here, and all other fields stay null.
         */
        @JvmStatic
        fun create(id: String, status: Status) = HangoutRequest(id = id, status = status)
    }
}
