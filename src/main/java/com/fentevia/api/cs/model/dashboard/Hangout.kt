/*
 * Pairs an optional UsersAround value with an optional JoinedHangout list; both default to null
 * and the class is Parcelable.
 */
package com.fentevia.api.cs.model.dashboard

import android.os.Parcelable
import com.fentevia.api.cs.model.hangout.JoinedHangout
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Hangout(
    val usersAround: UsersAround? = null,
    val myHangouts: List<JoinedHangout>? = null
) : Parcelable
