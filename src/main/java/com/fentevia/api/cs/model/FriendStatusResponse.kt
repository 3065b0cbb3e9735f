/*
 * Parcelable, JSON-serializable wrapper around an optional User.FriendStatus; create gives Java
 * callers a static factory that requires a non-null status.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FriendStatusResponse(val status: User.FriendStatus? = null) : Parcelable {
  companion object {
    @JvmStatic
    fun create(status: User.FriendStatus) = FriendStatusResponse(status)
  }
}
