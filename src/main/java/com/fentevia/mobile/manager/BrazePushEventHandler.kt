/*
 * Turns Braze push-received events into app notifications and offers them to the registered
 * interceptor handlers. Events of other types are dropped. A received push goes on only when its
 * user_id extra is absent or matches the signed-in user id. Its type extra then picks
 * PostTripFeedback, Inbox, or Unknown, which carries all extras as strings.
 */
package com.fentevia.mobile.manager

import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.events.IEventSubscriber
import com.braze.support.toStringMap
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.NotificationsInterceptor
import com.fentevia.mobile.ReceivedNotification
import com.fentevia.mobile.data.AccountUtils
import timber.log.Timber

class BrazePushEventHandler(
    private val context: CsApp,
    private val notificationsInterceptor: NotificationsInterceptor
) : IEventSubscriber<BrazePushEvent> {

    override fun trigger(event: BrazePushEvent) {
        Timber.d("Received notification event: %s", event);

        if (event.eventType != BrazePushEventType.NOTIFICATION_RECEIVED) {
            return;
        }

        val extras = event.notificationPayload.brazeExtras;
        val currentUserId = AccountUtils.getUserId(context)
        val notificationUserId = extras.getString("user_id")
        // Notifications without a user id are handled as well
        if (notificationUserId == null || notificationUserId == currentUserId) {
            val type = extras.getString("type")
            val notification = when (type) {
                "posttrip" -> ReceivedNotification.PostTripFeedback
                "inbox" -> ReceivedNotification.Inbox
                else -> ReceivedNotification.Unknown(extras.toStringMap())
            }
            // any() stops at the first handler whose intercept returns true, so later handlers
            // never see that notification. toList() copies the values, so the loop runs over a
            // snapshot.
            notificationsInterceptor.handlers.values.toList().any {
                it!!.intercept(notification)
            }
        } else {
            Timber.w("Notification is not for current user, ignoring")
        }
    }
}
