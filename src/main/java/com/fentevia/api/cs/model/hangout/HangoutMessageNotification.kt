package com.fentevia.api.cs.model.hangout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A push about new hangout comments or requests. Built from the push data map, so every field is
 * nullable; NotificationValidation rejects one with a missing field.
 */
@Parcelize
data class HangoutMessageNotification(
    val userId: String? = null,
    val unreadMessageCount: Int? = null,
    val unreadRequestCount: Int? = null,
    val several: Boolean? = null,
    val hangoutId: String? = null,
    val title: String? = null,
    val avatarUrl: String? = null,
    val subtitle: String? = null
) : Parcelable
