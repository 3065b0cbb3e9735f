/*
 * Receives Firebase Cloud Messaging callbacks and turns data messages into cache invalidation,
 * sync requests, background work or system notifications. The service injects itself in onCreate.
 * Token refreshes re-register only for a current signed-in account. In onMessageReceived, Braze
 * gets the first chance to consume a message, and a message with a notification payload is only
 * logged. Data-only messages go to a fresh AuthenticatedMessageHandler, which is used only when
 * injectAuthenticated returns true. handleMessage routes first on the collapse key, then on the
 * "type" field. Every exception it throws is caught and logged by onMessageReceived.
 */
package com.fentevia.mobile.service.fcm

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import com.braze.push.BrazeFirebaseMessagingService
import com.fentevia.api.cs.model.NotificationData
import com.fentevia.api.cs.model.hangout.HangoutMessageNotification
import com.fentevia.api.cs.model.hangout.HangoutRequestNotification
import com.fentevia.api.cs.validation.NotificationValidation
import com.fentevia.api.cs.validation.NotificationValidationException
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.ReceivedNotification
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.HttpUserCache
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutManager
import com.fentevia.mobile.manager.NotificationController
import com.fentevia.mobile.manager.SyncManager
import com.fentevia.mobile.service.account.scheduleRefresh
import com.fentevia.mobile.service.scheduleRemoteConfigWorker
import com.fentevia.mobile.service.scheduleSyncDashboardWorker
import com.fentevia.mobile.ui.MainActivity
import com.fentevia.mobile.ui.hangout.HangoutChatScreen
import com.fentevia.mobile.ui.hangout.HangoutsScreen
import com.fentevia.mobile.util.logWorkerScheduled
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * A [FirebaseMessagingService] that can receive messages from FirebaseMessaging service
 * such as the registration id and notifications.
 */
class FcmService : FirebaseMessagingService() {

  @Inject lateinit var app: CsApp
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var googleApiAvailability: GoogleApiAvailability

  /**
   * Injection must finish here, because onNewToken reads app, analytics and googleApiAvailability,
   * which are lateinit and would throw if unset.
   */
  override fun onCreate() {
    super.onCreate()
    (applicationContext as CsApp).inject(this)
  }

  /**
   * Returned for messages that are in storage on FCM backends.
   * Discard the message?
   */
  override fun onDeletedMessages() {
    Timber.w(FcmMessageException("FCM Message TYPE DELETED"), "Error while receiving FCM message")

    // sync with the server and receive all the possible notifications back?
    val messageHandler = AuthenticatedMessageHandler()
    // The handler's fields are filled only when injectAuthenticated returns true. Otherwise the
    // method ends without touching syncManager.
    if (!(applicationContext as CsApp).injectAuthenticated(messageHandler)) return
    SyncManager.requestSystemSync(messageHandler.syncManager.app)
  }

  /**
   * Returned for execution errors encountered while delivering the message.
   * The [java.lang.Throwable] is included, if available.
   */
  override fun onSendError(msgId: String, exception: Exception) {
    // Nothing is retried; the message id and the exception go into the log, with the exception
    // kept as the cause.
    Timber.e(FcmMessageException("FCM Message TYPE SEND_ERROR: $msgId, $exception", exception), "Error while receiving FCM message")
  }

  /**
   * Called when FirebaseMessaging generates a new InstanceId
   */
  override fun onNewToken(newInstanceId: String) {
    Timber.d("FCM token refreshed")

    // Log refresh token event to analytics
    val tokenBundle = Bundle(1).apply {
      putString("action", "instance_id_refreshed")
    }
    analytics.logEvent(tokenBundle, "app_maintenance")

    // Check if user is logged in
    val csAccount = app.csAccount
    // Re-registration needs both a non-null account and isCurrentAccount. Either failing ends the
    // method after the analytics event is logged.
    if (csAccount == null) {
      Timber.w("FCM token refreshed but not authenticated")
      return
    }
    if (!csAccount.isCurrentAccount) {
      Timber.w("FCM token refreshed but not authenticated")
      return
    }

    app.get<FcmRegistrationManager>(FcmRegistrationManager::class.java)
        .register(googleApiAvailability, false)
  }

  /**
   * Main notification receiver.
   */
  override fun onMessageReceived(message: RemoteMessage) {
    // Catching Throwable means validation exceptions and number parsing errors from handleMessage
    // are only logged and never escape the service callback.
    try {
      val notification = message.notification
      val data = message.data

      Timber.d("Received Notification Message Id:%s, Message Type, %s, Message Collapse Key: %s, %s\nData: %s",
          message.messageId, message.messageType, message.collapseKey,
          notification, data)

      // When the Braze handler reports the message as its own, none of the app's handling runs.
      if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
        return
      }

      if (notification != null) {
        Timber.d("FCM onMessageReceived Notification")
      } else {
        Timber.d("FCM onMessageReceived Data")

        // A new handler is created and injected for each data message, so it reads the account
        // state current at that moment.
        val messageHandler = AuthenticatedMessageHandler()
        if (!(applicationContext as CsApp).injectAuthenticated(messageHandler)) return
        messageHandler.handleMessage(message)
      }
    } catch (ex: Throwable) {
      Timber.e(ex, "Error while processing FCM message")
    }
  }

  /**
   * Handles one data message. Its lateinit fields are filled by injectAuthenticated in FcmService,
   * and handleMessage relies on all of them being set.
   */
  class AuthenticatedMessageHandler {
    @Inject lateinit var account: CsAccount
    @Inject lateinit var syncManager: SyncManager
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var hangoutManager: HangoutManager
    @Inject @HttpUserCache lateinit var httpCacheHolder: HttpCacheHolder
    @Inject lateinit var notificationController: NotificationController

    fun handleMessage(message: RemoteMessage) {
      // A signed-out user makes every message a silent no-op, before the payload is even checked.
      val connectedAndAuthenticatedId: String? = account.userId
      if (connectedAndAuthenticatedId == null) {
        Timber.w("Ignore a received a push notification while signed out!")
        return
      }
      val data = message.data
      val userId = data["userId"]
      // A missing or empty userId is treated as malformed and thrown, unlike a mismatched one,
      // which is only ignored.
      if (TextUtils.isEmpty(userId)) {
        Timber.w("FCM message with no userId: %s", data.toString())
        throw NotificationValidationException(
            "Notification message doesn't include userId")
      }

      // For example, signed in as "42" with a payload userId of "7", the message is dropped
      // without an error.
      if (connectedAndAuthenticatedId != userId) {
        Timber.w("Ignore a received a push notification for someone else! " +
            "connected id: %s, not me id: %s", connectedAndAuthenticatedId, userId)
        return
      }
      // The collapse key wins over "type". For instance, collapse key "inbox" with type "generic"
      // only triggers a sync, and "type" is consulted only when none of the four known keys match.
      val originalNotificationType = message.collapseKey
      val type = data["type"]

      if ("hangout_request" == originalNotificationType) {
        if (!account.isHangoutsEnabled()) return
        // Integer.valueOf throws NumberFormatException if "total" is missing or not numeric.
        // onMessageReceived catches and logs it.
        val notification = HangoutRequestNotification(data["userId"], Integer.valueOf(data["total"]), data["name"], data["avatarUrl"])
        NotificationValidation.checkHangoutRequestNotification(notification)
        if (hangoutManager.account.isHangoutsEnabled()) {
          hangoutManager.httpCacheHolder.invalidateHangoutSearch()
          // toList iterates over a copy of the handler values. any stops at the first interceptor
          // returning true, and its result does not change whether the notification is shown
          // below.
          hangoutManager.notificationsInterceptor.handlers.values.toList().any { it!!.intercept(ReceivedNotification.HangoutRequest) }
          // The request notification is posted only when the app is not in the foreground.
          if (!hangoutManager.appInForeground) {
            val controller = hangoutManager.notificationController
            val app = controller.app
            val intent = MainActivity.createHangoutsIntent(app, null)
            intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "hangout_request")
            // A random request code keeps this PendingIntent from matching and replacing one
            // created for an earlier notification.
            val contentIntent = PendingIntent.getActivity(app, controller.random.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE)
            var largeIcon: Bitmap? = null
            val title: String
            val subtitle: String?
            if (notification.name != null) {
              largeIcon = controller.loadNotificationIcon(notification.avatarUrl)
              title = controller.notificationPrefix + notification.name
              subtitle = app.getString(R.string.notification_hangout_request_subtitle)
            } else {
              title = controller.notificationPrefix +
                  app.getString(R.string.notification_hangout_request_title_several, notification.total)
              subtitle = null
            }
            // The circle icon covers both the several-requests case and an avatar that failed to
            // load.
            if (largeIcon == null) {
              largeIcon = controller.createCircleIcon()
            }
            val builder = NotificationCompat.Builder(app, "30_hangouts_requests_messages")
            if (subtitle != null) {
              builder.setContentText(subtitle)
            }
            builder.setContentTitle(title)
            builder.setLargeIcon(largeIcon)
            builder.setSmallIcon(com.fentevia.ui.theme.R.drawable.ic_notification)
            builder.setAutoCancel(true)
            builder.setContentIntent(contentIntent)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            // The pattern waits 0 ms, vibrates 500 ms, pauses 300 ms, then vibrates 500 ms.
            builder.setVibrate(longArrayOf(0L, 500L, 300L, 500L))
            builder.setColor(app.resources.getColor(com.fentevia.mobile.android.R.color.cs_orange))
            controller.trackNotificationShown("hangout_request", "30_hangouts_requests_messages")
            // The fixed id 10004 makes each new request notification replace the previous one
            // instead of stacking.
            controller.notificationManager.notify(10004, builder.build())
          }
        }
      } else if ("hangout_message" == originalNotificationType) {
        if (!account.isHangoutsEnabled()) return
        val notification = HangoutMessageNotification(data["userId"], Integer.valueOf(data["unreadMessageCount"]), Integer.valueOf(data["unreadRequestCount"]), java.lang.Boolean.parseBoolean(data["several"]), data["hangoutId"], data["title"], data["avatarUrl"], data["subtitle"])
        NotificationValidation.checkHangoutCommentNotification(notification)
        // parseBoolean returns false for a missing value, so several is never null here. With
        // several, the joined-hangouts list is invalidated; otherwise only the one hangout is.
        if (notification.several!!) {
          hangoutManager.httpCacheHolder.invalidateUrlsEndingWith("/hangouts/joined")
        } else {
          hangoutManager.httpCacheHolder.invalidateHangout(notification.hangoutId)
        }
        hangoutManager.hangoutUpdatesRelay.accept(true)
        // No notification for the hangout whose chat is currently open
        if (notification.hangoutId != hangoutManager.activeHangoutId) {
          val controller = hangoutManager.notificationController
          val app = controller.app
          val intent: Intent
          // Several unread hangouts open the hangouts list in MY_HANGOUT mode; a single one opens
          // its chat screen directly.
          if (notification.several!!) {
            intent = MainActivity.createHangoutsIntent(app, HangoutsScreen.Mode.MY_HANGOUT)
          } else {
            intent = Intent(app, MainActivity::class.java)
            intent.putExtra("com.fentevia.mobile.android.extras.SCREEN",
                HangoutChatScreen(notification.hangoutId))
          }
          intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "hangout_message")
          val contentIntent = PendingIntent.getActivity(app, controller.random.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE)
          val unreadMessageCount = notification.unreadMessageCount!!
          val unreadRequestCount = notification.unreadRequestCount!!
          val unreadCount = unreadMessageCount + unreadRequestCount
          // The avatar is used only when exactly one item is unread: 1 message plus 0 requests
          // gives 1, while 1 plus 1 gives 2 and falls back to the circle icon.
          var largeIcon: Bitmap? = if (unreadCount == 1) {
            controller.loadNotificationIcon(notification.avatarUrl)
          } else {
            null
          }
          if (largeIcon == null) {
            largeIcon = controller.createCircleIcon()
          }
          // Each count must be above 1 to be named. For example, 3 and 0 gives the messages text,
          // 0 and 2 the requests text, and 2 and 2 both combined. 1 and 3 gives null, because 1 is
          // neither above 1 nor below 1.
          val subText: String? = if (unreadMessageCount > 1 && unreadRequestCount < 1) {
            app.resources.getString(R.string.notification_subtext_messages)
          } else if (unreadMessageCount < 1 && unreadRequestCount > 1) {
            app.resources.getString(R.string.notification_subtext_requests)
          } else if (unreadMessageCount > 1 && unreadRequestCount > 1) {
            app.resources.getString(R.string.notification_subtext_format_for_two,
                app.resources.getString(R.string.notification_subtext_messages),
                app.resources.getString(R.string.notification_subtext_requests))
          } else {
            null
          }
          val builder = NotificationCompat.Builder(app, "30_hangouts_requests_messages")
          builder.setContentTitle(controller.notificationPrefix + notification.title)
          builder.setContentText(notification.subtitle)
          builder.setLargeIcon(largeIcon)
          builder.setSmallIcon(com.fentevia.ui.theme.R.drawable.ic_notification)
          builder.setAutoCancel(true)
          builder.setNumber(unreadCount)
          builder.setContentIntent(contentIntent)
          builder.setPriority(NotificationCompat.PRIORITY_HIGH)
          // Updates reposted under id 10003 stay silent after the first alert.
          builder.setOnlyAlertOnce(true)
          builder.setVibrate(longArrayOf(0L, 500L, 300L, 500L))
          builder.setColor(app.resources.getColor(com.fentevia.mobile.android.R.color.cs_orange))
          if (subText != null) {
            builder.setSubText(subText)
          }
          controller.trackNotificationShown("hangout_message", "30_hangouts_requests_messages")
          controller.notificationManager.notify(10003, builder.build())
        }
      } else if ("inbox" == originalNotificationType) {
        // The inbox key triggers only a system sync, with no notification shown.
        SyncManager.requestSystemSync(syncManager.app)
      } else if ("posttrip" == originalNotificationType) {
        // Posttrip schedules three workers and logs each before scheduling it. The account refresh
        // runs with zero delay.
        analytics.logWorkerScheduled("dashboard-sync")
        workManager.scheduleSyncDashboardWorker()
        analytics.logWorkerScheduled("account-refresh")
        scheduleRefresh(workManager, "account-refresh", 0, TimeUnit.SECONDS)
        analytics.logWorkerScheduled("remote-config-fetch")
        workManager.scheduleRemoteConfigWorker()
      } else if (type != null) {
        // A type that fromString does not recognise is thrown as invalid. A recognised type other
        // than GENERIC falls into the else branch and is ignored.
        val messageType = NotificationData.Type.fromString(type)
        if (messageType == null) {
          Timber.w("FCM message type unknown: %s", data.toString())
          throw NotificationValidationException(
              "Notification message include unknown type " + data.toString())
        } else {
          when (messageType) {
            NotificationData.Type.GENERIC -> {
              // java.lang.Boolean.valueOf returns false for a missing "allowGrouping" value.
              val notificationData = NotificationData(data["userId"],
                  NotificationData.Type.GENERIC,
                  data["channel"],
                  data["image"],
                  NotificationData.Priority.fromString(data["priority"]),
                  data["title"],
                  data["content"],
                  java.lang.Boolean.valueOf(data["allowGrouping"]),
                  NotificationData.Action.fromString(data["action"]),
                  data["actionParam"],
                  data["actionParam2"],
                  data["actionParam3"])
              NotificationValidation.checkNotificationData(notificationData)
              // Without an action, nothing is shown. A missing channel is only logged, and the
              // notification is still passed to showNotification.
              if (notificationData.action == null) {
                Timber.w("FCM message action unsupported yet. %s", data)
                return
              } else if (notificationData.channel == null) {
                Timber.w("FCM message generic with no channel set. %s", data)
              }
              // Cached responses for the screen the action opens are dropped before the
              // notification is shown.
              when (notificationData.action) {
                NotificationData.Action.VIEW_FRIEND_REQUESTS -> httpCacheHolder.invalidateUrlsEndingWith("/friendList/pendingRequests")
                NotificationData.Action.VIEW_HANGOUTS -> {
                  httpCacheHolder.invalidateUrlsEndingWith("/hangouts/joined")
                  httpCacheHolder.invalidateHangoutSearch()
                }
                else -> {}
              }
              notificationController.showNotification(notificationData)
            }
            else -> {}
          }
        }
      } else {
        // Reached when the collapse key is unrecognised and "type" is absent.
        Timber.w("FCM message unknown: %s", data.toString())
        throw NotificationValidationException(
            "Notification message neither include type or collapse key: " +
                data.toString())
      }
    }
  }

  /**
   * Wraps the deleted-message and send-error events so they reach Timber as exceptions with a
   * stack trace.
   */
  class FcmMessageException : Exception {
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
  }
}
