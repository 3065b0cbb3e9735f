/*
 * Parcelable, Moshi-serializable host availability holding optional guest preferences and a set of
 * unavailable dates, both defaulting to null.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class HostAvailability(
    val guestPreferences: User.GuestPreferences? = null,
    val unavailableDates: Set<Date>? = null
) : Parcelable
