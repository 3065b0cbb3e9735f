/*
 * Request body carrying a new comment's text, serializable by Moshi and passable through Parcels.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NewHangoutCommentRequest(
  val text: String
) : Parcelable
