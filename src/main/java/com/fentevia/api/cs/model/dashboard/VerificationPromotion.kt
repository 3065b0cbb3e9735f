/*
 * Parcelable, Moshi-serializable record of two optional strings about a promotion, both defaulting
 * to null.
 */
package com.fentevia.api.cs.model.dashboard

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VerificationPromotion(
    val promotedUntil: String? = null,
    val promotedByHostingUser: String? = null
) : Parcelable
