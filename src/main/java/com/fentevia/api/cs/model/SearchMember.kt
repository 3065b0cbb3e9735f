/*
 * Carries a member's public profile, reference counts, activity figures and account flags; every
 * property is nullable with a null default, so JSON missing any key still decodes.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates this class's JSON adapter at build time, and Parcelize generates its Parcelable
 * code so instances can be passed in a Bundle or Intent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SearchMember(
    val positiveReferenceCount: Int? = null,
    val neutralReferenceCount: Int? = null,
    val negativeReferenceCount: Int? = null,
    val languages: Languages? = null,
    val daysSinceLastActivity: Int? = null,
    val responseRate: Double? = null,
    val id: String? = null,
    val publicName: String? = null,
    val avatarUrl: String? = null,
    val publicAddress: PublicAddress? = null,
    val isVerified: Boolean? = null,
    val isDeleted: Boolean? = null,
    val status: BaseUser.Status? = null,
    val blockedBy: BaseUser.BlockedBy? = null
) : Parcelable
