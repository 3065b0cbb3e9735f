/*
 * Receives alarm broadcasts and redirects each intent to HangoutService as a wakeful service
 * start, falling back to the HangoutJobService queue when that start throws IllegalStateException.
 */
package com.fentevia.mobile.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import timber.log.Timber;

public class HangoutReceiver extends WakefulBroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    Timber.d("Alarm Broadcast received %s", intent);

    try {
      startWakefulService(context, intent.setComponent(
          new ComponentName(context.getPackageName(), HangoutService.class.getName())));
    } catch (IllegalStateException e) {
      // Starting the service is not allowed here; hand the work to the job service instead.
      HangoutJobService.enqueueWork(context, intent.setComponent(
          new ComponentName(context.getPackageName(), HangoutJobService.class.getName())));
      // HangoutJobService never calls completeWakefulIntent, so it is called here once the work is
      // queued.
      completeWakefulIntent(intent);
    }
    // The broadcast reports success on both paths.
    setResultCode(Activity.RESULT_OK);
  }
}
