/*
 * Handles GCM work on an IntentService worker thread: registering this device for push, and
 * handling push messages forwarded by GcmBroadcastReceiver. onHandleIntent injects the account and
 * managers, then sends the gcm_register action to register and every other intent to
 * handleMessage. Registration retries by starting the service again with a growing try count.
 * Message handling releases the receiver's wake lock when it is done, and it drops any message
 * that does not name the signed-in user.
 */
package com.fentevia.mobile.service.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.DeviceRegistration;
import com.fentevia.api.cs.model.NotificationData;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.EventsReporter;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.api.cs.validation.NotificationValidation;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.manager.SyncManager;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class GcmService extends IntentService {
    @Inject CsAccount account;
    @Inject SyncManager syncManager;
    @Inject FenteviaServiceAPI serviceApi;
    @Inject NotificationController notificationController;

    /**
     * Starts registration with no try count, so register reads zero and skips the delay.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GcmService.class);
        intent.setAction("gcm_register");
        context.startService(intent);
    }

    /**
     * Starts another registration attempt that carries the try count register uses for its delay
     * and its retry limit.
     */
    private static void startRegistration(Context context, int tries) {
        Intent intent = new Intent(context, GcmService.class);
        intent.setAction("gcm_register");
        intent.putExtra("com.fentevia.mobile.android.extras.GCM_REGISTER_TRIES", tries);
        context.startService(intent);
    }

    public GcmService() {
        super(GcmService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection happens for each intent; without a signed-in user the intent is dropped, but
        // any wake lock the receiver took is still released.
        boolean signedIn = ((CsApp) getApplicationContext()).injectAuthenticated(this);
        if (intent == null || !signedIn) {
            if (intent != null) {
                // Release the wake lock provided by the WakefulBroadcastReceiver, if any.
                GcmBroadcastReceiver.completeWakefulIntent(intent);
            }
            return;
        }
        if ("gcm_register".equals(intent.getAction())) {
            register(intent);
        } else {
            handleMessage(intent);
        }
    }

    private void register(Intent intent) {
        String registrationId = AccountUtils.getGcmRegistrationId(this);
        String userId = account.getUserId();
        // Skips registration when an id is already stored or there is no user id to register it
        // under.
        if (registrationId != null || userId == null) {
            return;
        }
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        int tries = intent.getIntExtra("com.fentevia.mobile.android.extras.GCM_REGISTER_TRIES", 0);
        if (tries > 0) {
            // The backoff grows with the square of the try count, in milliseconds: try 1 waits
            // 1000, try 3 waits 9000 and try 5 waits 25000. The sleep blocks this service's worker
            // thread.
            int delay = tries * 1000 * tries;
            SystemClock.sleep(delay);
        }
        try {
            registrationId = gcm.register("YOUR_GCM_SENDER_ID");
            Timber.d("Device registered");
            // The id is stored only after registerDevice returns, so a failure before that point
            // leaves no id and a later start tries again.
            registerDevice(userId, registrationId);
            AccountUtils.setGcmRegistrationId(getApplicationContext(), registrationId);
        } catch (IOException e) {
            // Try counts 0 through 4 each schedule a follow-up, so six attempts run before the
            // failure is reported; a RuntimeException is only logged and not retried.
            if (tries < 5) {
                // Retry
                startRegistration(getApplicationContext(), ++tries);
            } else {
                Timber.w(e, "Error while registering GCM after %d times", tries);
                EventsReporter.reportPushRegistrationFailure(e);
            }
        } catch (RuntimeException e) {
            Timber.e(e, "Error While processing GCM Intent");
        }
    }

    private void registerDevice(String userId, String registrationId) {
        serviceApi.registerDevice(userId, new DeviceRegistration(registrationId));
    }

    private void handleMessage(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            // The getMessageType() intent parameter must be the intent you received in your BroadcastReceiver.
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);
            // An empty Bundle skips all handling, but the finally block still releases the wake
            // lock.
            if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
                // Filter messages based on message type, ignoring any message types not recognized.
                switch (messageType) {
                    case "send_error":
                        Timber.e("GCM Message TYPE SEND_ERROR: %s", extras.toString());
                        break;
                    case "deleted_messages":
                        Timber.e("GCM Message TYPE DELETED: %s", extras.toString());
                        break;
                    case "gcm":
                        Timber.d("Received: %s", extras.toString());
                        String userId = account.getUserId();
                        if (userId == null) {
                            Timber.w("Ignore a received a push notification while signed out!");
                            return;
                        }
                        String notificationUserId = intent.getStringExtra("userId");
                        if (TextUtils.isEmpty(notificationUserId)) {
                            // This and the later IllegalStateException are caught below and only
                            // logged, so a malformed message is dropped.
                            throw new IllegalStateException("Notification message doesn't include userId");
                        } else if (!userId.equals(notificationUserId)) {
                            Timber.w("Ignore a received a push notification for someone else! connected id: %s, not me id: %s",
                                    userId, notificationUserId);
                            return;
                        }

                        String collapseKey = extras.getString("collapse_key");
                        // An inbox collapse key only triggers a sync; other non-empty collapse
                        // keys are ignored, and only messages without one reach the type switch.
                        if ("inbox".equals(collapseKey)) {
                            syncManager.requestSync();
                            return;
                        }
                        if (TextUtils.isEmpty(collapseKey)) {
                            NotificationData.Type type = NotificationData.Type.fromString(intent.getStringExtra("type"));
                            if (type == null) {
                                throw new IllegalStateException("Notification message neither include type or collapse key: " +
                                        extras.toString());
                            }
                            // Only GENERIC is handled; messages of any other type are received and
                            // dropped.
                            switch (type) {
                                case GENERIC:
                                    handleGenericMessage(intent);
                                    break;
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error while processing GCM message");
        } finally {
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    private void handleGenericMessage(Intent intent) {
        NotificationData notificationData = buildNotificationData(NotificationData.Type.GENERIC, intent);
        // If validation throws, the exception reaches handleMessage's catch and nothing is shown.
        NotificationValidation.checkNotificationData(notificationData);
        notificationController.showNotification(notificationData);
    }

    /**
     * Copies the message extras into a NotificationData; missing strings stay null, allowGrouping
     * defaults to false, and no checks are made here.
     */
    private NotificationData buildNotificationData(NotificationData.Type type, Intent intent) {
        NotificationData notificationData = new NotificationData();
        notificationData.userId = intent.getStringExtra("userId");
        notificationData.type = type;
        notificationData.allowGrouping = intent.getBooleanExtra("allowGrouping",
                false);
        notificationData.action = NotificationData.Action.fromString(intent.getStringExtra("action"));
        notificationData.actionParam = intent.getStringExtra("actionParam");
        notificationData.image = intent.getStringExtra("image");
        notificationData.priority = NotificationData.Priority.fromString(intent.getStringExtra(
                "priority"));
        notificationData.title = intent.getStringExtra("title");
        notificationData.content = intent.getStringExtra("content");
        return notificationData;
    }
}
