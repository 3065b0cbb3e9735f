/*
 * Parcelable Moshi JSON model of an interest tag; only name is var, so it alone can be reassigned
 * after parsing.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class InterestTag(
    var name: String? = null,
    val id: Int? = null,
    val count: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
