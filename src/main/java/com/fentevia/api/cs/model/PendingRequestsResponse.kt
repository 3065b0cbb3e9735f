/*
 * Parcelable data holder for a page of pending friend requests, read and written by a generated
 * Moshi adapter.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PendingRequestsResponse(
    val pendingRequests: List<Friend>? = null,
    val meta: FriendListMeta? = null,
    val nextPage: String? = null
) : Parcelable
