/*
 * Runs hangout work handed over through enqueueWork as a JobIntentService job: onHandleWork
 * injects the service through the application's injectAuthenticated and passes the intent to the
 * hangout manager only when that call returns true.
 */
package com.fentevia.mobile.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.HangoutManager;

import javax.inject.Inject;

import timber.log.Timber;

public class HangoutJobService extends JobIntentService {
  @Inject CsApp csApp;
  @Inject HangoutManager hangoutManager;

  @Override public void onHandleWork(@NonNull Intent intent) {
    Timber.d("HangoutJobService - onHandleIntent: %s", intent);
    final CsApp csApp = (CsApp) getApplicationContext();
    // When this returns false, the work is dropped and hangoutManager is never used.
    final boolean authenticated = csApp.injectAuthenticated(this);
    if (intent != null && authenticated) {
      hangoutManager.handleIntent(intent);
    }
  }

  public static void enqueueWork(Context context, Intent work) {
    // 1003 is the job id of this service
    enqueueWork(context, HangoutJobService.class, 1003, work);
  }
}
