/*
 * Holds one photo record that Moshi converts to and from JSON through a generated adapter and that
 * Android can pass inside a Parcel.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Photo(
    val id: String? = null,
    val key: String? = null,
    val imageUrl: String? = null,
    val caption: String? = null,
    val date: String? = null
) : Parcelable {
    companion object {
        @JvmStatic
        fun create(photoKey: String?, caption: String?) = Photo(
            key = photoKey,
            caption = caption
        )
    }
}
