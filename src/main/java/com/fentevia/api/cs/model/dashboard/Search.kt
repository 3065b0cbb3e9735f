/*
 * Holds three optional photo strings, each defaulting to null; the class is Parcelable.
 */
package com.fentevia.api.cs.model.dashboard

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Search(
    val hostsPhoto: String? = null,
    val travelersPhoto: String? = null,
    val eventsPhoto: String? = null
) : Parcelable
