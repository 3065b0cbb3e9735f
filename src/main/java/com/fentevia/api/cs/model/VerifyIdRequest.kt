/*
 * Request naming an applicant and a variant, both required, with generated JSON and Parcelable
 * support.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VerifyIdRequest(
    val applicantId: String,
    val variant: String,
) : Parcelable
