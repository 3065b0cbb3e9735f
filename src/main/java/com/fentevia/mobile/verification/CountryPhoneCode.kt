/*
 * Country phone code record that can be parcelled and serialized by Moshi; every field is nullable
 * and defaults to null.
 */
package com.fentevia.mobile.verification

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class CountryPhoneCode(
    val name: String? = null,
    val country: String? = null,
    val code: String? = null
) : Parcelable
