/*
 * Page cursor whose optional next string defaults to null when absent.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Paging(val next: String? = null) : Parcelable
