/*
 * Parcelable data class for one page of albums, with defaults for a missing count, albums or
 * nextPage.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AlbumList(
    val count: Int = 0,
    val albums: List<ListAlbum>? = null,
    val nextPage: String? = null,
): Parcelable
