/*
 * Answers an alarm broadcast only by logging, setting RESULT_OK and releasing any wake lock tied
 * to the intent; it shows no reminder.
 */
package com.fentevia.mobile.service.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import timber.log.Timber;

public class AlarmReceiver extends WakefulBroadcastReceiver {
  @Override public final void onReceive(Context context, Intent intent) {
    Timber.d("Alarm Broadcast received");
    setResultCode(Activity.RESULT_OK);
    completeWakefulIntent(intent);
  }
}
