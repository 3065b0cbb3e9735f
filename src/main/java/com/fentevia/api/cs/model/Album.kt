/*
 * Holds one photo album as a Moshi JSON model that Android can also pass in a Parcel. Every field
 * defaults to null, so any subset of keys parses.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Album(
    val id: String? = null,
    val name: String? = null,
    val count: Int? = null,
    val coverPhoto: Photo? = null,
    val photos: List<Photo>? = null,
    val nextPhotoPage :String? = null,
    val mainPhoto :String? = null
) : Parcelable {
    /**
     * Zero declares no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val COUCH_ID = "couch"
        const val PROFILE_ID = "profile"

        @JvmStatic
        fun create(coverPhoto: Photo): Album {
            return Album(coverPhoto = coverPhoto)
        }

        /**
         * Java-callable factory for an album known only by id and name.
         */
        @JvmStatic
        fun create(id: String?, name: String?): Album {
            return Album(id = id, name = name)
        }
    }
}
