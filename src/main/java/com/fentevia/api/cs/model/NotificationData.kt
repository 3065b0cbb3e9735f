/*
 * Describes a push notification's content, display priority and tap action as a JSON- and
 * Parcelable-ready data class. Every field is optional except allowGrouping, which defaults to
 * false. The nested enums turn wire strings into constants through case-sensitive fromString
 * lookups that return null for null or unrecognised input. Priority also maps itself to
 * NotificationCompat priority constants.
 */
package com.fentevia.api.cs.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NotificationData(
    val userId: String? = null,
    val type: Type? = null,
    val channel: String? = null,
    val image: String? = null,
    val priority: Priority? = null,
    val title: String? = null,
    val content: String? = null,
    val allowGrouping: Boolean = false,
    val action: Action? = null,
    val actionParam: String? = null,
    val actionParam2: String? = null,
    val actionParam3: String? = null
) : Parcelable {

  enum class Type {
    GENERIC;

    companion object {
      @JvmStatic
      fun fromString(data: String?): Type? {
        return when (data) {
          "generic" -> GENERIC
          else -> null
        }
      }
    }
  }

  enum class Priority {
    MAX, HIGH, DEFAULT, LOW, MIN;

    companion object {
      /**
       * Input must be exactly lowercase, so "High" returns null rather than HIGH.
       */
      @JvmStatic
      fun fromString(data: String?): Priority? =
          when (data) {
            "max" -> MAX
            "high" -> HIGH
            "default" -> DEFAULT
            "low" -> LOW
            "min" -> MIN
            else -> null
          }
    }

    /**
     * DEFAULT is handled by the else branch and yields PRIORITY_DEFAULT.
     */
    fun getNotificationPriority(): Int =
        when (this) {
          MAX -> androidx.core.app.NotificationCompat.PRIORITY_MAX
          HIGH -> androidx.core.app.NotificationCompat.PRIORITY_HIGH
          LOW -> androidx.core.app.NotificationCompat.PRIORITY_LOW
          MIN -> androidx.core.app.NotificationCompat.PRIORITY_MIN
          else -> androidx.core.app.NotificationCompat.PRIORITY_DEFAULT
        }
  }

  enum class Action {
    BROWSE,
    VIEW_PROFILE,
    VIEW_EVENT,
    VIEW_REFERENCE,
    VIEW_DASHBOARD,
    VIEW_FRIEND_REQUESTS,
    VIEW_HANGOUTS;

    companion object {
      /**
       * Keys are camelCase. For example, "viewFriendRequest" (singular) yields
       * VIEW_FRIEND_REQUESTS, while "VIEW_PROFILE" or "viewprofile" yields null.
       */
      @JvmStatic
      fun fromString(data: String?): Action? =
          when (data) {
            "browse" -> BROWSE
            "viewProfile" -> VIEW_PROFILE
            "viewEvent" -> VIEW_EVENT
            "viewReference" -> VIEW_REFERENCE
            "viewDashboard" -> VIEW_DASHBOARD
            "viewFriendRequest" -> VIEW_FRIEND_REQUESTS
            "viewHangouts" -> VIEW_HANGOUTS
            else -> null
          }
    }
  }
}
