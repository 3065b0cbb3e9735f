/*
 * Parcelable Moshi model for a page of suggested Facebook friends, with list metadata and
 * nextPage; every field is optional.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class SuggestedFriendsResponse(
    val suggestedFacebookFriends: List<Friend>? = null,
    val meta: FriendListMeta? = null,
    val nextPage: String? = null
) : Parcelable
