/*
 * Holds nullable hangout status fields, all defaulting to null. Moshi can read it from JSON, and
 * it can be passed between Android components as a Parcelable.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HangoutStatus(
        val isDefaultTitle: Boolean? = null,
        val enabled: Boolean? = null,
        val title: String? = null,
        val expirationDate: Date? = null,
        val hasExpired: Boolean? = null
) : Parcelable {
    companion object {
        @JvmStatic
        fun create(enabled: Boolean) = HangoutStatus(enabled = enabled)

        @JvmStatic
        fun create(title: String) = HangoutStatus(title = title)
    }
}
