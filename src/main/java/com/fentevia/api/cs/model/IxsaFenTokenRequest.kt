/*
 * Carries one app_id string; it is parcelable and has a Moshi-generated JSON adapter.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IxsaFenTokenRequest(
    val app_id: String
) : Parcelable
