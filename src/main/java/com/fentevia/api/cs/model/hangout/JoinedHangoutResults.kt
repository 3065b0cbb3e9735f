/*
 * Pairs one page of JoinedHangout items with optional paging data, serialized by Moshi and
 * Parcelable.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.fentevia.api.cs.model.Paging
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class JoinedHangoutResults(
  val items: List<JoinedHangout>,
  val paging: Paging?
) : Parcelable
