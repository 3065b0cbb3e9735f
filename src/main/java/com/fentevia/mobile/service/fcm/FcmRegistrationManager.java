/*
 * Registers the device's Firebase messaging token with the backend for the current account.
 * register picks how the work runs: it does nothing without Google Play services or a current
 * account. Otherwise it starts FcmRegistrationIntentService or schedules a WorkManager job.
 * fetchAndRegisterToken does the blocking work: it waits for the token, sends it with the
 * account's user id, and keeps the token in the session preferences only while that account stays
 * current.
 */
package com.fentevia.mobile.service.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.DeviceRegistration;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.util.KtUtilsKt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Completable;
import io.reactivex.internal.observers.BlockingMultiObserver;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class FcmRegistrationManager {
  public final FenteviaServiceAPI serviceApi;
  public final CsAccount account;
  public final CsApp app;
  public final WorkManager workManager;
  public final Analytics analytics;

  public FcmRegistrationManager(final CsApp app, final CsAccount account,
      final FenteviaServiceAPI serviceApi, final WorkManager workManager,
      final Analytics analytics) {
    this.app = app;
    this.account = account;
    this.serviceApi = serviceApi;
    this.workManager = workManager;
    this.analytics = analytics;
  }

  /**
   * Synchronized on the manager so concurrent callers run their availability checks and starts one
   * at a time; a false serviceEnabled goes straight to the worker.
   */
  public final synchronized void register(final GoogleApiAvailability apiAvailability,
      final boolean serviceEnabled) {
    if (apiAvailability.isGooglePlayServicesAvailable(app) == ConnectionResult.SUCCESS) {
      // We need an account to register with
      if (!account.isCurrentAccount()) {
        return;
      }

      if (serviceEnabled) {
        try {
          app.startService(new Intent(app, FcmRegistrationIntentService.class));
        } catch (IllegalStateException ise) { // Service could not be started, schedule a worker instead
          KtUtilsKt.logWorkerScheduled(analytics, "fcm-registration");
          FcmRegistrationWorkerKt.scheduleRegistration(workManager);
        }
      } else {
        KtUtilsKt.logWorkerScheduled(analytics, "fcm-registration");
        FcmRegistrationWorkerKt.scheduleRegistration(workManager);
      }
    }
  }

  public final void fetchAndRegisterToken() {
    final CsAccount csAccount = account;
    Timber.d("FCM Registration started.");

    final Task<String> task = FirebaseMessaging.getInstance().getToken();
    final String token;
    try {
      // Tasks.await blocks until the token task finishes and throws IllegalStateException on the
      // main thread, so this method must run on a background thread such as the intent service's.
      token = Tasks.await(task);
    } catch (ExecutionException e) {
      // A failed fetch returns normally without contacting the server or touching preferences, so
      // callers see no error; only IOException causes go to the bug reporter.
      Throwable t = e.getCause();

      if (t instanceof IOException) {
        BugReporter.logMessage("FCM IOException: " + t.getMessage());
      } else {
        Timber.e(e, "Fetching FCM registration token failed!");
      }
      return;
    } catch (InterruptedException e) {
      Timber.w(e, "Fetching FCM registration token interrupted!");
      // Restores the interrupt flag before turning the interruption into an unchecked exception
      // that callers treat as a failure.
      Thread.currentThread().interrupt();
      throw new IllegalStateException("Fetching FCM registration token interrupted", e);
    }

    // The user id is read once, after the token arrives, so the request targets the account that
    // was current at that moment.
    String result = csAccount.userId;

    try {
      Timber.v("FCM Token received.");

      final DeviceRegistration request = new DeviceRegistration(token);
      // Register the device and block until the call completes
      Completable completable = serviceApi.registerDevice(result, request);
      BlockingMultiObserver observer = new BlockingMultiObserver<>();
      completable.subscribe(observer);
      // blockingGet waits for the Completable and rethrows its error, which lands in the catch
      // below.
      observer.blockingGet();

      // The account is checked again after the network call, so a token is not stored once another
      // account has become current.
      if (csAccount.isCurrentAccount()) {
        SharedPreferences sharedPreferences = csAccount.app.getSharedPreferences("sessionPrefsV5",
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("gcmInstanceId", token);
        editor.apply();
      }

      Timber.d("FCM Registration succeeded.");
    } catch (Throwable t) {
      Timber.e(t, "FCM Token Error!");

      // On error, clear the stored token; the failure goes on to the caller, which retries
      if (csAccount.isCurrentAccount()) {
        SharedPreferences sharedPreferences = csAccount.app.getSharedPreferences("sessionPrefsV5",
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writing null removes the key, so no stale token is left behind; the original throwable
        // is then rethrown unchanged.
        editor.putString("gcmInstanceId", null);
        editor.apply();
      }
      throw t;
    }
  }

  public static class FirebaseMessagingException extends Exception {
  }
}
