/*
 * Decides how an incoming Braze push is handled: it drops pushes meant for another user, clears
 * HTTP cache entries tied to the deep link's target, and offers a typed ReceivedNotification to
 * the interceptor's handlers. If no handler consumes it, it builds the notification with Braze's
 * default builder, adding a group and clearing placeholder text. Grouped notifications are posted
 * directly together with a group summary. The steps run in that order, and every path that drops,
 * consumes or posts the notification itself returns null.
 */
package com.fentevia.mobile.manager

import android.app.Application
import android.app.Notification
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.braze.IBrazeNotificationFactory
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory
import com.fentevia.api.cs.validation.NotificationValidationException
import com.fentevia.mobile.NotificationsInterceptor
import com.fentevia.mobile.ReceivedNotification
import com.fentevia.mobile.data.AccountUtils
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.ui.DeepLinkFeature
import com.fentevia.mobile.ui.DeepLinks
import com.fentevia.mobile.ui.DeepLinks.DeepLinkFeatureType
import com.fentevia.ui.theme.R
import timber.log.Timber

/**
 * Braze calls createNotification once per push; the Application passed in is kept as a plain
 * Context for the user id lookup.
 */
class CustomBrazeNotificationFactory(
  context: Application,
  private val deepLinks: DeepLinks,
  private val httpCacheHolder: HttpCacheHolder,
  private val notificationsInterceptor: NotificationsInterceptor,
  private val notificationController: NotificationController
) : IBrazeNotificationFactory {
  private val context: Context = context

  override fun createNotification(payload: BrazeNotificationPayload): Notification? {
    Timber.d("createNotification: %s", payload.toString())
    // ignore notifications targeted at another user than the logged in one
    val userId = AccountUtils.getUserId(context)
    // A missing user_id extra means the push is accepted for any user; only a present,
    // non-matching id drops it.
    val notificationUserId = payload.extras.get("user_id") as String?
    if (notificationUserId != null && !notificationUserId.equals(userId)) {
      Timber.w("Notification is not for current user, ignoring")
      return null
    }

    // invalidate cache
    val deeplink = payload.deeplink
    if (deeplink != null) {
      val uri = Uri.parse(deeplink)
      // resolve the feature the deep link points to
      val deepLinkFeature = if (deepLinks.host.equals(uri.host, ignoreCase = true)) {
        // The first three path segments become section, resource and subSection, so a path of
        // /events/123/attendees gives events, 123 and attendees, which resolves to EVENT_DETAIL
        // with id 123.
        val section = if (uri.pathSegments.size > 0) uri.pathSegments[0] else null
        val resource = if (uri.pathSegments.size > 1) uri.pathSegments[1] else null
        val subSection = if (uri.pathSegments.size > 2) uri.pathSegments[2] else null
        when (section) {
          null -> DeepLinkFeature(DeepLinkFeatureType.DASHBOARD, null)
          "events" -> when (resource) {
            null -> DeepLinkFeature(DeepLinkFeatureType.SEARCH_EVENTS, null)
            "attending" -> DeepLinkFeature(DeepLinkFeatureType.MY_EVENTS, null)
            "search" -> DeepLinkFeature(DeepLinkFeatureType.SEARCH_EVENTS, null)
            "new" -> DeepLinkFeature(DeepLinkFeatureType.NEW_EVENT, null)
            "organizing", "past", "featured" -> DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)
            else -> if (subSection == null || "attendees" == subSection || "invitees" == subSection) {
              DeepLinkFeature(DeepLinkFeatureType.EVENT_DETAIL, resource)
            } else {
              DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)
            }
          }

          "invite", "dashboard", "invite-friends" -> DeepLinkFeature(DeepLinkFeatureType.DASHBOARD, null)
          "people", "users" -> if (resource == null) {
            DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)
          } else {
            // The current user is checked before the reserved words, so /users/<own id> and
            // /users/me both give MY_PROFILE with the stored id.
            val currentUserId = AccountUtils.getUserId(deepLinks.context)
            when (resource) {
              currentUserId, "me" -> DeepLinkFeature(DeepLinkFeatureType.MY_PROFILE, currentUserId)
              "edit" -> DeepLinkFeature(DeepLinkFeatureType.EDIT_PROFILE, currentUserId)
              // reserved paths that are not user ids
              "sign_up", "sign_in", "sign_out", "auth", "password", "confirmation", "unlock",
              "update_account_password", "edit_account_email", "update_account_email", "new_step_one",
              "new_step_two", "fb_location_prompt", "header", "autocomplete", "verification_module",
              "profile_image", "profile", "hide_app_banner", "accept_guests", "decline_guests" ->
                DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)

              else -> when (subSection) {
                // Any remaining resource is taken as another user's id when the subsection is
                // missing or one of these profile tabs.
                null, "profile", "photos", "couch", "references", "friends" ->
                  DeepLinkFeature(DeepLinkFeatureType.PROFILE, resource)

                else -> DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)
              }
            }
          }

          "visits" -> DeepLinkFeature(DeepLinkFeatureType.MY_VISITS, null)
          "messages" -> when {
            resource == null -> DeepLinkFeature(DeepLinkFeatureType.INBOX, null)
            // /messages/abc gives CONVERSATIONS for abc, while /messages/new and any three-segment
            // path give UNKNOWN.
            subSection == null && "new" != resource -> DeepLinkFeature(DeepLinkFeatureType.CONVERSATIONS, resource)
            else -> DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)
          }

          "mobile-hangouts" -> if (resource == null) {
            DeepLinkFeature(DeepLinkFeatureType.HANGOUTS, null)
          } else {
            DeepLinkFeature(DeepLinkFeatureType.HANGOUT_CHAT, resource)
          }

          "hosting" -> DeepLinkFeature(DeepLinkFeatureType.HOSTING, null)
          else -> DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)
        }
      } else {
        DeepLinkFeature(DeepLinkFeatureType.UNKNOWN, null)
      }
      val resourceId = deepLinkFeature.resourceId
      // Each feature clears only its matching cache entries, so EVENT_DETAIL 123 clears URLs
      // ending in /events/123. UNKNOWN, INBOX and the other unlisted types clear nothing.
      when (deepLinkFeature.type) {
        DeepLinkFeatureType.MY_PROFILE, DeepLinkFeatureType.PROFILE, DeepLinkFeatureType.EDIT_PROFILE -> httpCacheHolder.invalidateUser(
          resourceId
        )

        DeepLinkFeatureType.EVENT_DETAIL -> {
          httpCacheHolder.invalidateUrlsEndingWith("/events/" + resourceId)
        }

        DeepLinkFeatureType.MY_EVENTS -> {
          httpCacheHolder.invalidateUrlsEndingWith("/events")
        }

        DeepLinkFeatureType.HOSTING -> httpCacheHolder.invalidateUrlsEndingWith("/hosting")
        DeepLinkFeatureType.DASHBOARD -> httpCacheHolder.invalidateDashboard()
        DeepLinkFeatureType.MY_VISITS -> httpCacheHolder.invalidateUrlsEndingWith("/visits")
        DeepLinkFeatureType.HANGOUTS -> httpCacheHolder.invalidateHangoutSearch()
        DeepLinkFeatureType.HANGOUT_CHAT -> httpCacheHolder.invalidateHangout(resourceId)

        else -> {
        }
      }
    }

    // The type extra selects the notification kind. hangout_message needs a custom notification
    // id, a channel id and a hangout_id extra; if any is missing, the error is logged and the push
    // falls back to Unknown.
    val receivedNotification = when (payload.extras.get("type") as String?) {
      "hangout_request" -> ReceivedNotification.HangoutRequest
      "hangout_message" -> when {
        payload.customNotificationId == null -> {
          Timber.e(NotificationValidationException("hangout_message notification without customNotificationId"))
          ReceivedNotification.Unknown(payload.extras)
        }

        payload.notificationChannelId == null -> {
          Timber.e(NotificationValidationException("hangout_message notification without channelId"))
          ReceivedNotification.Unknown(payload.extras)
        }

        else -> {
          val hangoutId = payload.extras.get("hangout_id") as String?
          if (hangoutId == null) {
            Timber.e(NotificationValidationException("hangout_message notification without extra hangout_id"))
            ReceivedNotification.Unknown(payload.extras)
          } else {
            ReceivedNotification.HangoutMessage(hangoutId)
          }
        }
      }

      "inbox" -> ReceivedNotification.Inbox
      else -> ReceivedNotification.Unknown(payload.extras)
    }
    // The loop runs over a copy of the handlers, so changes to the map during a call don't affect
    // it; the first handler that returns true stops it.
    for (notificationHandler in notificationsInterceptor.handlers.values.toList()) {
      if (notificationHandler!!.intercept(receivedNotification)) {
        // consumed
        return null
      }
    }

    // set the group from the payload extras
    val builder = BrazeNotificationFactory.populateNotificationBuilder(payload)
    // A null builder leaves notification null, which then skips the grouping branch and is
    // returned as null.
    val notification = if (builder == null) {
      Timber.w("Braze notification builder is null, is that expected? payload: %s", payload.toString())
      null
    } else {
      builder.apply {
        (payload.extras.get("group_id") as String?)?.let {
          setGroup(it)
        }

        // The placeholder text is replaced by no content text or content info, so only the title
        // shows.
        if ("__EMPTY__" == payload.contentText) {
          // clear the placeholder content
          setContentText(null)
          setContentInfo(null)
        }
      }.build()
    }

    // A grouped notification without a custom id is dropped. Without a channel id from the payload
    // or the built notification, it is returned as is, with no summary.
    if (notification?.group != null) {
      val notificationId = payload.customNotificationId ?: run {
        Timber.e(NotificationValidationException("grouped notification without custom_notification_id: $payload"))
        return null
      }
      val channelId = payload.notificationChannelId ?: NotificationCompat.getChannelId(notification) ?: run {
        Timber.w("grouped notification without channel id, posting without summary: %s", payload.toString())
        return notification
      }
      val groupKey = notification.group

      // group summary notification for the grouped notifications
      val groupSummaryNotification = NotificationCompat.Builder(
        notificationController.app,
        channelId
      )
        .setSmallIcon(R.drawable.ic_notification)
        .setGroup(groupKey)
        .setGroupSummary(true)
        .build()

      // id derived from the group key so the summary notification is always updated
      val summaryNotificationId = groupKey.hashCode()
      // The notification is posted before its summary, and returning null afterwards leaves
      // display to these two notify calls.
      with(notificationController.notificationManager) {
        // post the notification, then its group summary
        notify(notificationId, notification)
        notify(summaryNotificationId, groupSummaryNotification)
      }

      return null
    }

    return notification
  }
}
