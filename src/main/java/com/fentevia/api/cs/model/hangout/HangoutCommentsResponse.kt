/*
 * Holds one page of hangout comments plus its paging data, readable by Moshi and passable as a
 * Parcelable.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.fentevia.api.cs.model.Paging
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class HangoutCommentsResponse(
  val items: List<HangoutComment>,
  val paging: Paging
) : Parcelable
