/*
 * Holds an sdk_token and applicant_id pair, readable by Moshi and passable as an Android
 * Parcelable.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IxsaFenTokenResponse(
    val sdk_token: String,
    val applicant_id: String
) : Parcelable
