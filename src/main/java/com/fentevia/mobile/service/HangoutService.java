package com.fentevia.mobile.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.HangoutManager;

import timber.log.Timber;

public class HangoutService extends IntentService {
  public HangoutManager hangoutManager;

  public HangoutService() {
    // This string becomes the name of the worker thread.
    super("HangoutService");
  }

  /**
   * Runs on the worker thread, one intent at a time. The wake lock is released once the
   * intent has been handled or skipped.
   */
  @Override public final void onHandleIntent(Intent intent) {
    Timber.d("HangoutService - onHandleIntent: %s", intent);
    final CsApp csApp = (CsApp) getApplicationContext();
    final boolean authenticated = csApp.injectAuthenticated(this);
    try {
      if (intent != null && authenticated) {
        hangoutManager.handleIntent(intent);
      }
    } finally {
      if (intent != null) {
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
      }
    }
  }
}
