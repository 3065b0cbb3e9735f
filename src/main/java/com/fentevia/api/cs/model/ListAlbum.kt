/*
 * Describes an album parsed by a generated Moshi adapter and passed between components as a
 * Parcelable; every field is nullable, so keys missing from the JSON yield null.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ListAlbum(
    val id: String?,
    val name: String?,
    val category: AlbumCategory?,
    val coverPhoto: Photo?,
    val count: Int?,
    val isEditable: Boolean?
) : Parcelable {
    enum class AlbumCategory {
        @Json(name = "profile_photos")
        PROFILE,

        @Json(name = "couch_photos")
        COUCH,

        @Json(name = "event_photos")
        EVENT,

        @Json(name = "group_photos")
        GROUP,

        @Json(name = "other")
        OTHER;
    }
}
