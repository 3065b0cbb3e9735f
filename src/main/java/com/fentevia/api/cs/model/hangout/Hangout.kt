/*
 * Models a hangout as a data class that Moshi builds from JSON through generated adapters and that
 * Android can pass between components as a Parcelable. Nested types hold participant summaries and
 * a paged set of join requests. The factory builds a minimal instance from a title and mapbox
 * value and leaves every other field null.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.fentevia.api.cs.model.Address
import com.fentevia.api.cs.model.BaseUser
import com.fentevia.api.cs.model.Location
import com.fentevia.api.cs.model.Paging
import com.fentevia.api.cs.model.PublicAddress
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so Moshi's generated adapter leaves absent JSON keys null, and
 * copy() can change one field at a time.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Hangout(
  val isOver: Boolean? = null,
  val hasLocation: Boolean? = null,
  val id: String? = null,
  val title: String? = null,
  val inputTitle: String? = null,
  val distance: Int? = null,
  val requests: HangoutRequests? = null,
  val participantCount: Int? = null,
  val topParticipants: List<Participant>? = null,
  val comments: HangoutCommentsResponse? = null,
  val address: Address? = null,
  val mapbox: String? = null
) : Parcelable {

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
    val blockedBy: BaseUser.BlockedBy? = null,
    val lastKnownLocation: Location? = null
  ) : Parcelable

  @JsonClass(generateAdapter = true)
  @Parcelize
  data class HangoutRequests(
    val count: Int? = null,
    val paging: Paging? = null,
    val items: List<HangoutRequest>? = null
  ) : Parcelable

  companion object {
    /**
     * JvmStatic exposes create as a static method to Java callers, so they need not go through
     * Companion.
     */
    @JvmStatic
    fun create(
      mapbox: String?,
      title: String?
    ): Hangout =
      Hangout(
        title = title,
        mapbox = mapbox
      )
  }
}
