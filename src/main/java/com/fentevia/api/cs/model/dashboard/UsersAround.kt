/*
 * Parcelable, Moshi-serializable pair of an optional count and an optional list of UserAround
 * items.
 */
package com.fentevia.api.cs.model.dashboard

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UsersAround(
    val count: Int? = null,
    val items: List<UserAround>? = null
) : Parcelable
