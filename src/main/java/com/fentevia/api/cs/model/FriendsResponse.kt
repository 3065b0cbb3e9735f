/*
 * Holds one page of friends with optional meta and nextPage, all defaulting to null, for JSON and
 * Parcel use.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class FriendsResponse(
  public val meta: FriendListMeta? = null,
  public val friends: List<Friend>? = null,
  public val nextPage: String? = null,
) : Parcelable
