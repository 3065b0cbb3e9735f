/*
 * Parcelable, Moshi-serializable request carrying a required list of date ranges, each with string
 * start and end dates and an optional availability flag.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HostCalendarRequest constructor(
    val dates: List<DatesAvailability>
) : Parcelable {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DatesAvailability constructor(
        val startDate: String,
        val endDate: String,
        val isAvailable: Boolean?
    ): Parcelable
}
