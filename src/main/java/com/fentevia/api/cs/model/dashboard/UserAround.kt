/*
 * Holds one optional avatar URL string, null by default; the class is Parcelable and read from
 * JSON.
 */
package com.fentevia.api.cs.model.dashboard

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserAround(
    val avatarUrl: String? = null
) : Parcelable
