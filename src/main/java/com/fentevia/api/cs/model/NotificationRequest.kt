/*
 * Holds a notification request: a required category plus optional email and push settings, each
 * type both mapped to JSON through Moshi and Android Parcelable.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NotificationRequest(
    val category: String,
    val email: Email?,
    val push: Push?
) : Parcelable {
    @JsonClass(generateAdapter = true) @Parcelize
    data class Email(
        val setting: String
    ) : Parcelable

    @JsonClass(generateAdapter = true) @Parcelize
    data class Push(
        val setting: Boolean?
    ) : Parcelable
}
