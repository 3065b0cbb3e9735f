/*
 * Receives Firebase Cloud Messaging pushes for the signed-in user and turns data messages into
 * cache invalidations, sync or scheduling calls, or Android notifications. onCreate injects the
 * service's own fields. For each data message, onMessageReceived creates an
 * AuthenticatedMessageHandler, fills it through CsApp.injectAuthenticated and checks that the
 * message's userId matches the signed-in account. It then dispatches first on the bundle's
 * collapse_key and, when none of the known keys matches, on the "type" value. Malformed messages
 * raise NotificationValidationException or parse errors, which the outer catch logs so no
 * exception leaves the callback. The static builders in AuthenticatedMessageHandler map string
 * data keys onto the API models that NotificationValidation checks.
 */
package com.fentevia.mobile.service.gcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.fentevia.api.cs.model.NotificationData;
import com.fentevia.api.cs.model.hangout.HangoutMessageNotification;
import com.fentevia.api.cs.model.hangout.HangoutRequestNotification;
import com.fentevia.api.cs.validation.NotificationValidation;
import com.fentevia.api.cs.validation.NotificationValidationException;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.HttpUserCache;
import com.fentevia.mobile.data.NotificationPrefs;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.service.RemoteConfigService;
import com.fentevia.mobile.service.SyncDashboardService;
import com.fentevia.mobile.service.account.RefreshAccountService;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.hangout.HangoutsScreen;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.zza;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class GcmMessageService extends FirebaseMessagingService {
  /**
   * These three fields are set in onCreate, so they are null until onCreate has run.
   */
  @Inject CsApp csApp;
  @Inject Analytics analytics;
  @Inject GoogleApiAvailability apiAvailability;

  @Override public void onCreate() {
    // After the superclass setup, the application context is cast to CsApp and injects the fields
    // above; any other Application class would throw ClassCastException here.
    super.onCreate();
    ((CsApp) getApplicationContext()).inject(this);
  }

  /**
   * Logs an app_maintenance analytics event with action instance_id_refreshed, then re-registers
   * through GcmRegistrationManager only when an authenticated account exists. With no account or
   * an unauthenticated one, it only logs a warning.
   */
  @Override public final void a() {
    Timber.i("Instance Id token refreshed");
    final Bundle params = new Bundle(1);
    params.putString("action", "instance_id_refreshed");
    analytics.logEvent("app_maintenance", params);
    final CsAccount csAccount = csApp.getCsAccount();
    if (csAccount != null && csAccount.isAuthenticated()) {
      final GcmRegistrationManager gcmRegistrationManager = csApp.get(GcmRegistrationManager.class);
      gcmRegistrationManager.registerIfAvailable(apiAvailability, false);
    } else {
      Timber.w("Instance Id token refreshed but not authenticated");
    }
  }

  @Override public final void onMessageReceived(RemoteMessage msg) {
    // Everything below runs inside one catch of Throwable, so validation failures,
    // NumberFormatException from the builders and the IllegalStateException for unsupported
    // actions all end as a single error log, and the message is dropped.
    try {
      if (msg.b == null
          // Check if msg contains a notification payload.
          && zza.b(msg.a)) {
        final Bundle data = msg.a;
        msg.b = new RemoteMessage.Notification(data, (byte) 0);
      }
      final RemoteMessage.Notification notification = msg.b;
      final Map<String, String> data = msg.getData();
      Timber.i("Received Notification: %s\nData: %s", notification, data);
      // A message that carries a notification part is dropped here even if it also carries data.
      if (notification != null) {
        Timber.i("FCM onMessageReceived Notification");
        // Ignore
        return;
      }
      // A message with a "custom" key is dropped before any injection work is done.
      if (data.containsKey("custom")) {
        Timber.i("Probably OneSignal notification, ignoring");
        return;
      }
      Timber.i("FCM onMessageReceived Data");

      final AuthenticatedMessageHandler handler = new AuthenticatedMessageHandler();
      // A false result from injectAuthenticated ends processing without a log; the handler's
      // fields are only read after it returns true.
      if (!((CsApp) getApplicationContext()).injectAuthenticated(handler)) {
        return;
      }
      final String csAccountId = handler.csAccount.id;
      // A filled handler can still hold an account without an id. Such a message is dropped with a
      // warning rather than treated as an error.
      if (csAccountId == null) {
        Timber.w("Ignore a received a push notification while signed out!");
        return;
      }

      // Check user id
      final Map<String, String> msgData = msg.getData();
      final String userId = msgData.get("userId");
      // A missing or empty userId is an error that is thrown and then logged by the outer catch. A
      // userId for a different account, by contrast, only logs a warning and returns.
      if (TextUtils.isEmpty(userId)) {
        Timber.w("GCM message with no userId: %s", msgData.toString());
        throw new NotificationValidationException("Notification message doesn't include userId");
      }

      // The match is exact string equality, so account id "123" and userId "0123" do not match.
      if (!csAccountId.equals(userId)) {
        Timber.w("Ignore a received a push notification for someone else!"
            + " connected id: %s, not me id: %s", csAccountId, userId);
        return;
      }

      // collapse_key is read from the raw bundle msg.a rather than from getData, and it takes
      // precedence: a message with a known collapse key is never routed by its type.
      final Bundle originalBundle = msg.a;
      final String collapseKey =
          originalBundle.getString("collapse_key");
      final String type = msgData.get("type");
      if ("hangout_request".equals(collapseKey)) {
        // Hangouts must be enabled both on the handler's account and on the HangoutManager's own
        // account before anything happens.
        if (handler.csAccount.isHangoutsEnabled()) {
          final HangoutRequestNotification hangoutRequestNotification =
              AuthenticatedMessageHandler.buildHangoutRequestNotification(msgData);
          NotificationValidation.validate(hangoutRequestNotification);
          final HangoutManager hangoutManager = handler.hangoutManager;
          if (hangoutManager.csAccount.isHangoutsEnabled()) {
            // The cached hangout search is invalidated and the request is pushed to the relay even
            // when no system notification is shown.
            hangoutManager.cache.invalidate("/hangouts/search");
            hangoutManager.hangoutRequestRelay.accept(hangoutRequestNotification);
            // While the hangouts screen is visible, no system notification is posted.
            if (!hangoutManager.hangoutsScreenVisible) {
              final NotificationController notificationController = hangoutManager.notificationController;
              final Intent intent = MainActivity.createHangoutsIntent(notificationController.csApp, null);
              intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "hangout_request");
              // A random request code makes it unlikely that an earlier PendingIntent is matched
              // and reused.
              final PendingIntent pendingIntent = PendingIntent.getActivity(notificationController.csApp,
                  notificationController.random.nextInt(), intent, 0);
              Bitmap largeIcon = null;
              final String title;
              final String subtitle;
              // With a name, the notification shows that person, their avatar and a subtitle.
              // Without one, the title is the "several" string formatted with the total (total 3
              // gives that string filled with 3) and there is no subtitle.
              if (hangoutRequestNotification.getName() != null) {
                largeIcon = notificationController.loadBitmap(hangoutRequestNotification.getAvatarUrl());
                title = notificationController.titlePrefix + hangoutRequestNotification.getName();
                subtitle = notificationController.csApp.getString(
                    R.string.notification_hangout_request_subtitle);
              } else {
                title = notificationController.titlePrefix + notificationController.csApp.getString(
                    R.string.notification_hangout_request_title_several, hangoutRequestNotification.getTotal());
                subtitle = null;
              }
              // When no name was given, or the avatar did not load, the default large icon is
              // used.
              if (largeIcon == null) {
                largeIcon = notificationController.defaultLargeIcon();
              }
              final NotificationCompat.Builder builder = new NotificationCompat.Builder(
                  notificationController.csApp, "30_hangouts_requests_messages");
              if (subtitle != null) {
                builder.b(subtitle);
              }
              final NotificationCompat.Builder configuredBuilder = builder.a(title).setLargeIcon(largeIcon)
                  .a(R.drawable.ic_notification).b();
              configuredBuilder.f = pendingIntent;
              configuredBuilder.l = 1;
              configuredBuilder.setVibrate(new long[]{0L, 500L, 300L, 500L}).C =
                  notificationController.csApp.getResources().getColor(R.color.cs_orange);
              notificationController.trackNotification("hangout_request", "30_hangouts_requests_messages");
              // The fixed id 10004 with no tag means a newer hangout request notification replaces
              // the one already shown.
              notificationController.notificationManager.notify(10004, builder.e());
            }
          }
        }
      } else if ("hangout_message".equals(collapseKey)) {
        // After validation, all further handling is left to
        // HangoutManager.handleMessageNotification.
        if (handler.csAccount.isHangoutsEnabled()) {
          final HangoutMessageNotification hangoutMessageNotification =
              AuthenticatedMessageHandler.buildHangoutMessageNotification(msgData);
          NotificationValidation.validate(hangoutMessageNotification);
          final HangoutManager hangoutManager = handler.hangoutManager;
          hangoutManager.handleMessageNotification(hangoutMessageNotification);
        }
      } else if ("inbox".equals(collapseKey)) {
        // inbox only triggers a notification sync for the SyncManager's account; the message's
        // other data is unused.
        SyncManager.syncNotifications(handler.syncManager.account);
      } else if ("posttrip".equals(collapseKey)) {
        // posttrip schedules the dashboard sync, the daily account refresh and the remote config
        // task through GcmNetworkManager, and shows nothing.
        SyncDashboardService.scheduleFrequently(handler.gcmNetworkManager);
        RefreshAccountService.scheduleDailyRefresh(handler.gcmNetworkManager);
        RemoteConfigService.schedule(handler.gcmNetworkManager);
      } else {
        // Without a known collapse key, a type is mandatory. A missing type, or one
        // Type.fromString returns null for, throws and is logged by the outer catch.
        if (type == null) {
          Timber.w("GCM message unknown: %s", msgData.toString());
          throw new NotificationValidationException("Notification message neither include type"
              + " or collapse key: " + msgData.toString());
        }
        final NotificationData.Type notificationType = NotificationData.Type.fromString(type);
        if (notificationType == null) {
          Timber.w("GCM message type unknown: %s", msgData.toString());
          throw new NotificationValidationException("Notification message include unknown"
              + " type " + msgData.toString());
        }
        // Only GENERIC is handled here; any other recognised type falls to default and is dropped
        // silently.
        switch (notificationType) {
          case GENERIC:
            final NotificationData notificationData =
                AuthenticatedMessageHandler.buildNotificationData(
                    NotificationData.Type.GENERIC, msgData);
            NotificationValidation.validate(notificationData);
            // A null action ends processing with a warning, before any cache is touched or any
            // intent is built.
            if (notificationData.getAction() == null) {
              Timber.w("GCM message action unsupported yet. %s", msgData);
              return;
            }

            // A missing channel only produces a warning; the builder falls back to the 90_other
            // channel further down.
            if (notificationData.getChannel() == null) {
              Timber.w("GCM message generic with no channel set. %s", msgData);
            }

            // Hangout, hangout request and friend request caches are invalidated before the
            // notification is posted, so opening it loads fresh data.
            switch (notificationData.getAction()) {
              case VIEW_HANGOUTS:
                handler.httpCacheHolder.invalidateHangouts();
                handler.httpCacheHolder.invalidateHangoutRequests();
                break;
              case VIEW_FRIEND_REQUESTS:
                handler.httpCacheHolder.invalidateFriendRequests();
                break;
              default:
                break;
            }

            final NotificationController notificationController = handler.notificationController;
            Timber.i("Show notification");
            final NotificationPrefs notificationPrefs =
                AccountUtils.getNotificationPrefs(notificationController.csApp, notificationController.account);
            final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(notificationController.csApp, "90_other");
            final Intent intent;
            // Each supported action maps to one intent. Any other action throws
            // IllegalStateException, which the outer catch logs, so nothing is posted.
            switch (notificationData.getAction()) {
              case BROWSE: {
                final Uri uri = Uri.parse(notificationData.getActionParam());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                break;
              }
              case VIEW_PROFILE: {
                final CsAccount currentAccount = notificationController.csApp.getCsAccount();
                // A VIEW_PROFILE that points at the signed-in user's own id opens their own
                // profile instead of the profile view for others.
                if (currentAccount != null && currentAccount.id.equals(notificationData.getActionParam())) {
                  intent = MainActivity.createMyProfileIntent(notificationController.csApp);
                  break;
                }
                intent = MainActivity.createProfileIntent(notificationController.csApp,
                    notificationData.getActionParam());
                break;
              }
              case VIEW_EVENT:
                intent = MainActivity.createEventIntent(notificationController.csApp,
                    notificationData.getActionParam());
                break;
              case VIEW_REFERENCE: {
                // actionParam3 picks the references tab: host gives FROM_SURFERS, surf gives
                // FROM_HOSTS, and friend or other gives OTHER. Any other value leaves the tab
                // null.
                ProfileReferencesScreen.Tab tab = null;
                if ("host".equals(notificationData.getActionParam3())) {
                  tab = ProfileReferencesScreen.Tab.FROM_SURFERS;
                } else if ("surf".equals(notificationData.getActionParam3())) {
                  tab = ProfileReferencesScreen.Tab.FROM_HOSTS;
                } else if ("friend".equals(notificationData.getActionParam3())
                    || "other".equals(notificationData.getActionParam3())) {
                  tab = ProfileReferencesScreen.Tab.OTHER;
                }
                intent = MainActivity.createReferencesIntent(notificationController.csApp, tab);
                break;
              }
              case VIEW_FRIEND_REQUESTS:
                intent = MainActivity.createFriendRequestsIntent(notificationController.csApp);
                break;
              case VIEW_HANGOUTS:
                intent = MainActivity.createHangoutsIntent(notificationController.csApp,
                    HangoutsScreen.Mode.AVAILABLE);
                break;
              case VIEW_DASHBOARD:
                intent = MainActivity.createDashboardIntent(notificationController.csApp);
                break;
              default:
                throw new IllegalStateException("Unsupported action: " + notificationData.getAction());
            }

            if (notificationData.getChannel() == null) {
              builder.I = "90_other";
            } else {
              builder.I = notificationData.getChannel();
            }

            final String notificationName;
            // The chosen name goes into the intent extra and into the tracking call; some actions
            // also set further builder fields alongside it.
            switch (notificationData.getAction()) {
              case BROWSE:
                notificationName = "generic_browser";
                break;
              case VIEW_PROFILE:
                notificationName = "generic_profile";
                break;
              case VIEW_EVENT:
                builder.A = "event";
                builder.D = 1;
                notificationName = "generic_event";
                break;
              case VIEW_REFERENCE:
                notificationName = "generic_reference";
                builder.A = "social";
                break;
              case VIEW_FRIEND_REQUESTS:
                notificationName = "friend_request";
                builder.A = "social";
                break;
              case VIEW_HANGOUTS:
                notificationName = "generic_hangouts";
                builder.A = "social";
                break;
              case VIEW_DASHBOARD:
                notificationName = "generic_dashboard";
                break;
              default:
                return;
            }
            intent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", notificationName);
            notificationController.trackNotification(notificationName, notificationData.getChannel());
            // FLAG_UPDATE_CURRENT together with a random request code gives each notification its
            // own PendingIntent carrying the current extras.
            final PendingIntent pendingIntent = PendingIntent.getActivity(notificationController.csApp,
                notificationController.random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // A large icon is set only when an image URL is given; unlike the hangout request
            // path, there is no default icon fallback.
            if (notificationData.getImage() != null) {
              builder.setLargeIcon(notificationController.loadBitmap(notificationData.getImage()));
            }
            final NotificationCompat.Builder configuredBuilder =
                builder.a(notificationController.titlePrefix + notificationData.getTitle())
                    .b(notificationData.getContent()).a(R.drawable.ic_notification)
                    .a(System.currentTimeMillis()).b().a();
            configuredBuilder.f = pendingIntent;
            // Priority comes from the payload's priority value, read through Priority.fromString
            // and its getNotificationPriority mapping.
            configuredBuilder.l = notificationData.getPriority().getNotificationPriority();
            configuredBuilder.C = notificationController.csApp.getResources().getColor(R.color.cs_orange);
            configuredBuilder.b(notificationController.csApp.getResources().getColor(R.color.cs_orange));
            // Vibration follows the account's notification preferences, whereas the hangout
            // request path always vibrates.
            if (notificationPrefs.isVibrateEnabled()) {
              builder.setVibrate(new long[]{0L, 500L, 300L, 500L});
            }
            // Grouped notifications share a tag so a newer one replaces the older one
            if (notificationData.getAllowGrouping()) {
              // For VIEW_HANGOUTS the tag is just the action name, so all such notifications share
              // one slot. Other actions append the action param: VIEW_PROFILE with param "42"
              // gives tag "VIEW_PROFILE42", one slot per profile.
              final String tag = notificationData.getAction().equals(NotificationData.Action.VIEW_HANGOUTS)
                  ? notificationData.getAction().name()
                  : notificationData.getAction().name() + notificationData.getActionParam();
              notificationController.notificationManager.notify(tag, 1006, builder.e());
              return;
            }
            // Without grouping, the tag is the current nanoTime, so each notification gets its own
            // slot even though every one uses id 1006.
            notificationController.notificationManager.notify(String.valueOf(System.nanoTime()), 1006,
                builder.e());
            break;
          default:
            break;
        }
      }
    } catch (Throwable e) {
      Timber.e(e, "Error while processing GCM message");
    }
  }

  /**
   * Logs a warning carrying a GcmMessageException, then, if the authenticated handler can be
   * filled, syncs notifications for the SyncManager's account as the inbox case does.
   */
  @Override public final void b() {
    Timber.w(new GcmMessageException("GCM Message TYPE DELETED"),
        "Error while receiving GCM message");

    final AuthenticatedMessageHandler handler = new AuthenticatedMessageHandler();
    if (!((CsApp) getApplicationContext()).injectAuthenticated(handler)) {
      return;
    }
    SyncManager.syncNotifications(handler.syncManager.account);
  }

  @Override public final void onSendError(String id, Exception error) {
    // The message id and the error's string form are folded into the exception message, and the
    // error is also kept as its cause.
    Timber.e(new GcmMessageException("GCM Message TYPE SEND_ERROR: " + id + ", " + error, error),
        "Error while receiving GCM message");
  }

  /**
   * Holds the collaborators that need a signed-in user. It is filled by CsApp.injectAuthenticated
   * in onMessageReceived and b, not by onCreate.
   */
  public static class AuthenticatedMessageHandler {
    @Inject NotificationController notificationController;
    @Inject GcmNetworkManager gcmNetworkManager;
    @Inject CsAccount csAccount;
    @Inject SyncManager syncManager;
    @Inject HangoutManager hangoutManager;
    @HttpUserCache @Inject HttpCacheHolder httpCacheHolder;

    /**
     * Maps string data keys straight onto NotificationData. A missing allowGrouping becomes false
     * through Boolean.valueOf, while priority and action go through their fromString lookups.
     */
    static NotificationData buildNotificationData(NotificationData.Type type,
        Map<String, String> data) {
      return new NotificationData(data.get("userId"), type, data.get("channel"),
          data.get("image"), NotificationData.Priority.fromString(data.get("priority")),
          data.get("title"), data.get("content"),
          Boolean.valueOf(data.get("allowGrouping")), NotificationData.Action.fromString(
          data.get("action")),
          data.get("actionParam"), data.get("actionParam2"), data.get("actionParam3"));
    }

    /**
     * total must be a decimal integer: Integer.valueOf throws NumberFormatException when it is
     * missing or not numeric, and the message is then dropped by the outer catch.
     */
    static HangoutRequestNotification buildHangoutRequestNotification(Map<String, String> data) {
      return new HangoutRequestNotification(data.get("userId"),
          Integer.valueOf(data.get("total")), data.get("name"), data.get("avatarUrl"));
    }

    /**
     * Both counts must parse as integers, as in the request builder. several is false unless its
     * value is "true", ignoring case.
     */
    static HangoutMessageNotification buildHangoutMessageNotification(Map<String, String> data) {
      return new HangoutMessageNotification(data.get("userId"),
          Integer.valueOf(data.get("unreadMessageCount")),
          Integer.valueOf(data.get("unreadRequestCount")),
          Boolean.valueOf(data.get("several")), data.get("hangoutId"), data.get("title"),
          data.get("avatarUrl"), data.get("subtitle"));
    }
  }

  /**
   * Wraps push-related errors for logging; in this class it is only created to be passed to
   * Timber, never thrown.
   */
  public static class GcmMessageException extends Exception {
    public GcmMessageException(String detailMessage) {
      super(detailMessage);
    }

    public GcmMessageException(String detailMessage, Exception exception) {
      super(detailMessage, exception);
    }
  }
}
