/*
 * Holds one notification setting: its name, section and category, plus nested Email and Push
 * choices. Every class here is parcelable and gets a Moshi-generated JSON adapter. The two Push
 * fields default to null, so JSON that omits them still parses.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationSettings(
    val name: String,
    val section: String,
    val category: String,
    val email: Email,
    val push: Push
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Email(
        val setting: String,
        val available: List<String>
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Push(
        val available: Boolean? = null,
        val setting: Boolean? = null
    ) : Parcelable
}
