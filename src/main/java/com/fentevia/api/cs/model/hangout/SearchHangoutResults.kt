/*
 * Holds one page of hangout search results, with a required items list; it is parcelable and
 * annotated for Moshi adapter support.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.fentevia.api.cs.model.Location
import com.fentevia.api.cs.model.Paging
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchHangoutResults(
    val radius: Int?,
    val location: Location?,
    val items: List<SearchHangout>,
    val paging: Paging?
) : Parcelable
