/*
 * Optional id and importance of a notification channel, readable from JSON and passable as a
 * Parcelable.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NotificationChannelSetting(
    val id: String? = null,
    val importance: Int? = null,
) : Parcelable
