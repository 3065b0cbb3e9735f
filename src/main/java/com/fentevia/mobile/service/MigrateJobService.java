/*
 * Runs a one-time cleanup of 1.x data as queued background work. processMigrationFrom1DotX
 * enqueues an intent carrying the migration action under job id 1002. onCreate injects the fields
 * through CsApp before any work is handled. onHandleWork then dispatches on the action to
 * onMigrateFrom1X, which clears old session preferences, removes old accounts, deletes the old
 * database and logs an analytics event.
 */
package com.fentevia.mobile.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/** The job service for processing background task scheduled by android platform. */
public class MigrateJobService extends JobIntentService {

  private static final String ACTION_MIGRATE_FROM_1_X = "migrateFrom1X";

  @Inject CsApp csApp;
  @Inject AccountManager accountManager;
  @Inject Analytics analytics;

  public static void processMigrationFrom1DotX(Context context) {
    final Intent intent = new Intent(context, MigrateJobService.class);
    intent.setAction(ACTION_MIGRATE_FROM_1_X);
    enqueueWork(context, MigrateJobService.class, 1002, intent);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ((CsApp) getApplicationContext()).inject(this);
  }

  @Override
  public void onHandleWork(Intent intent) {
    // Intents without an action are ignored, and an unknown action falls through the switch and
    // does nothing.
    if (intent == null || intent.getAction() == null) {
      return;
    }

    try {
      switch (intent.getAction()) {
        case ACTION_MIGRATE_FROM_1_X:
          onMigrateFrom1X();
          break;
      }
    } catch (Exception ex) {
      Timber.e(ex, "Error while processing platform service");
    }
  }

  private void onMigrateFrom1X() {
    Timber.i("Start cleaning 1.X data");
    // Prefs
    this.getSharedPreferences("sessionPrefs", Context.MODE_PRIVATE).edit().clear().apply();
    Timber.i("Cleared session preference");

    // Accounts
    final android.accounts.AccountManager aMgr = android.accounts.AccountManager.get(this);
    for (Account account : aMgr.getAccountsByType("com.fentevia.mobile.android.account")) {
      Timber.i("Removing account: %s", account.name);
      ContentResolver.cancelSync(account, "com.fentevia.mobile.android.account");
      AccountManagerFuture<Boolean> future = accountManager.removeAccount(account, null, null);
      try {
        // getResult blocks until removal finishes, which is allowed here because JobIntentService
        // runs onHandleWork off the main thread. A failure for one account is logged and the loop
        // moves on to the next.
        future.getResult();
      } catch (OperationCanceledException | AuthenticatorException | IOException e) {
        Timber.e(e, "Error while deleting v1 account: %s", account.name);
      }
    }

    // Database
    Timber.i("Deleting database: %s", deleteDatabase("csapp.db") ? "Succeed" : "Failed");

    final Bundle params = new Bundle(2);
    params.putString("action", "migration");
    params.putString("from", "1X");
    analytics.logEvent(params, "app_maintenance");
  }
}
