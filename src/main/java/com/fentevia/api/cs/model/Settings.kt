/*
 * Parcelable settings holding two optional Boolean flags that default to null, serialized with
 * Moshi.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class Settings(
    val hangoutsEnabled: Boolean? = null,
    val ixsafenLiveness: Boolean? = null,
) : Parcelable
