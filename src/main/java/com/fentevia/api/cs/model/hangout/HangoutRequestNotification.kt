/*
 * Carries the fields of a hangout request notification, all nullable and null by default, for
 * Moshi JSON conversion and Parcel transfer.
 */
package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HangoutRequestNotification(
    val userId: String? = null,
    val total: Int? = null,
    val name: String? = null,
    val avatarUrl: String? = null
) : Parcelable
