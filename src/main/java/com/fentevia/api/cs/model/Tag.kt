package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A praise tag on a profile and how many references gave it. User parcels its tags as a list, so
 * this is Parcelable.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Tag(
    val name: String? = null,
    val count: Int = 0
) : Parcelable
