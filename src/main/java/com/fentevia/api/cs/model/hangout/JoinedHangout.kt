/*
 * Holds a joined hangout and its listed participants, decoded from JSON through Moshi-generated
 * adapters and passed between Android components as Parcelables.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable

import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.PublicAddress
import com.squareup.moshi.JsonClass

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Every field but isOver is nullable and defaults to null, so JSON that leaves it out still
 * decodes; isOver has no default, so JSON without it fails to decode.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class JoinedHangout(
        val id: String? = null,
        val title: String? = null,
        val distance: Int? = null,
        val unreadCommentCount: Int? = null,
        val requestsCount: Int? = null,
        val participantsCount: Int? = null,
        val lastActivity: Date? = null,
        val isOver: Boolean,
        val topParticipants: List<Participant>? = null
) : Parcelable {

    /**
     * Only id and publicAddress are required here; status and blockedBy reuse the types nested in
     * BaseUser.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Participant(
            val id: String,
            val displayName: String? = null,
            val avatarUrl: String? = null,
            val publicAddress: PublicAddress,
            val isVerified: Boolean? = null,
            val isDeleted: Boolean? = null,
            val status: BaseUser.Status? = null,
            val blockedBy: BaseUser.BlockedBy? = null
    ) : Parcelable
}
