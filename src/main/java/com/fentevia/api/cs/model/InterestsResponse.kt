/*
 * Wraps an optional list of InterestTag items, with a generated Moshi adapter and Parcelable
 * support.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class InterestsResponse(
  public val items: List<InterestTag>? = null,
) : Parcelable
