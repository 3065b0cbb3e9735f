/*
 * Models a friend record that Moshi's generated adapter decodes from JSON and that Android can
 * pass between components as a Parcelable. Only id is required; every other property defaults to
 * null when omitted. Nested types hold spoken languages and a public address.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Friend(
    val id: String,
    val publicName: String? = null,
    val avatarUrl: String? = null,
    val publicAddress: PublicAddress? = null,
    val isVerified: Boolean? = null,
    val isDeleted: Boolean? = null,
    val status: BaseUser.Status? = null,
    val blockedBy: BaseUser.BlockedBy? = null,
    val positiveReferenceCount: Int? = null,
    val neutralReferenceCount: Int? = null,
    val negativeReferenceCount: Int? = null,
    val mutualFriendsCount: Int? = null,
    val mutualFriendName: String? = null,
    val languages: Languages? = null,
    val daysSinceLastActivity: Int? = null,
    val responseRate: Double? = null
) : Parcelable {

  /**
   * Both properties are nullable but have no defaults, so Kotlin callers must pass code and name
   * explicitly.
   */
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class Language(
      val code: String?,
      val name: String?
  ) : Parcelable

  /**
   * Either list may be null as well as empty, so callers should handle both cases.
   */
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class Languages(
      val fluent: List<Language>? = null,
      val learning: List<Language>? = null
  ) : Parcelable

  /**
   * Lat and lng are separate nullable values, so one can be present while the other is null.
   */
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class PublicAddress(
      val description: String? = null,
      val placeId: String? = null,
      val lat: Double? = null,
      val lng: Double? = null
  ) : Parcelable
}
