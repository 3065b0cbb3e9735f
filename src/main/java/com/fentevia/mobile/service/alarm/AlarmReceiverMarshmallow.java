/*
 * Receives the broadcast that EventAlarmManager.createPendingIntent schedules, with the AlarmEvent
 * under "event", and shows its reminder through the injected EventAlarmManager.
 */
package com.fentevia.mobile.service.alarm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fentevia.api.cs.model.AlarmEvent;
import com.fentevia.mobile.CsApp;

import timber.log.Timber;

public class AlarmReceiverMarshmallow extends BroadcastReceiver {
  public EventAlarmManager eventAlarmManager;

  @Override public final void onReceive(Context context, Intent intent) {
    Timber.d("Alarm Broadcast received");
    // Returns early when injectAuthenticated is false, so eventAlarmManager is never used.
    if (!((CsApp) context.getApplicationContext()).injectAuthenticated(this)) {
      return;
    }
    if (intent == null || intent.getExtras() == null) {
      Timber.w("AlarmReceiverMarshmallow intent || intent extra are null");
      return;
    }

    final Bundle bundle = intent.getExtras();
    final AlarmEvent event = bundle.getParcelable("event");
    if (event == null) {
      Timber.w("AlarmReceiverMarshmallow does not have an event extra.");
      return;
    }

    eventAlarmManager.showReminder(event);
    // RESULT_OK is set only after a reminder request; every early return leaves the result code as
    // it came.
    setResultCode(Activity.RESULT_OK);
  }
}
