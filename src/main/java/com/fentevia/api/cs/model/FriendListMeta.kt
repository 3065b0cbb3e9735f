/*
 * Carries friend-list counters as a Moshi JSON model that Android can parcel; each count stays
 * null when the payload omits it.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FriendListMeta(
    val friendsCount: Int? = null,
    val pendingRequestCount: Int? = null,
    val  suggestedFacebookFriendCount:  Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
