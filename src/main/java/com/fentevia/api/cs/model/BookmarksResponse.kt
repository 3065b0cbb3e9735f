/*
 * Parcelable data class that pairs a list of bookmarks with its paging information; both are
 * required.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BookmarksResponse(
    val items: List<Bookmark>,
    val paging: Paging,
): Parcelable
