/*
 * Hangout search result model, set up for Moshi adapter generation, Gson enum naming and Android
 * parcelling. Every property is nullable with a null default, so JSON missing any key still builds
 * an instance; nested Participant entries hold the owner and top participants.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.PublicAddress
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchHangout(
	val id: String? = null,
	val title: String? = null,
	val distance: Int? = null,
	val participantsCount: Int? = null,
	val user: Participant? = null,
	val topParticipants: List<Participant>? = null,
	val type: Type? = null
) : Parcelable {

	/**
	 * Each constant has matching Gson and Moshi names, so both libraries map the same string, e.g.
	 * "userStatus" to USER_STATUS.
	 */
	enum class Type {
		@SerializedName("hangout")
		@Json(name = "hangout") HANGOUT,

		@SerializedName("userStatus")
		@Json(name = "userStatus") USER_STATUS,

		@SerializedName("userRequest")
		@Json(name = "userRequest") USER_REQUEST
	}

	@JsonClass(generateAdapter = true)
	@Parcelize
	data class Participant(
		val id: String? = null,
		val displayName: String? = null,
		val avatarUrl: String? = null,
		val publicAddress: PublicAddress? = null,
		val isVerified: Boolean? = null,
		val isDeleted: Boolean? = null,
		val status: BaseUser.Status? = null,
		val blockedBy: BaseUser.BlockedBy? = null
	) : Parcelable
}
