/*
 * Handles an intent that carries an AlarmEvent under the key "event" by asking EventAlarmManager
 * to show its reminder. Every path with a non-null intent, including failed injection and a
 * missing event, releases any wake lock WakefulBroadcastReceiver holds for that intent and then
 * stops the service.
 */
package com.fentevia.mobile.service.alarm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fentevia.api.cs.model.AlarmEvent;
import com.fentevia.mobile.CsApp;

import timber.log.Timber;

public class AlarmNotificationService extends IntentService {
  public EventAlarmManager eventAlarmManager;

  public AlarmNotificationService() {
    super("AlarmNotificationService");
  }

  @Override public final void onHandleIntent(Intent intent) {
    // On false the service quits without reading the event or using eventAlarmManager.
    if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) {
      if (intent != null) {
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
      }
      stopSelf();
      return;
    }
    if (intent != null && intent.getExtras() != null) {
      final Bundle bundle = intent.getExtras();
      final AlarmEvent event = bundle.getParcelable("event");
      if (event == null) {
        Timber.w("AlarmNotificationService does not have an event extra.");
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        stopSelf();
        return;
      }

      // showReminder skips the notification once the event's start time has passed; the wake lock
      // is released only after it returns.
      eventAlarmManager.showReminder(event);
      WakefulBroadcastReceiver.completeWakefulIntent(intent);
      stopSelf();
    } else {
      Timber.w("AlarmNotificationService intent || intent extra are null");
      if (intent != null) {
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
      }
      stopSelf();
    }
  }
}
