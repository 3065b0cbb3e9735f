/*
 * Runs GCM token registration as a one-off GcmNetworkManager job tagged gcm-registration and
 * retries it when registration fails. schedule and cancel are the static hooks the other
 * registration classes call. a() runs the job: for an authenticated app it calls
 * GcmRegistrationManager.register and returns success, or reschedule after logging a failure; an
 * unauthenticated app ends as success so no retry follows. b() re-queues the job when a logged-in
 * account has no stored token.
 */
package com.fentevia.mobile.service.gcm;

import android.content.Intent;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.ui.util.UiUtils;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

import javax.inject.Inject;

import timber.log.Timber;

public class GcmRegistrationTaskService extends GcmTaskService {
  @Inject CsAccount account;
  @Inject GcmRegistrationManager registrationManager;
  @Inject GcmNetworkManager gcmNetworkManager;

  /**
   * Synchronized on the class, so concurrent callers submit their tasks one at a time.
   */
  public static synchronized void schedule(GcmNetworkManager gcmNetworkManager) {
    scheduleOneOff(gcmNetworkManager);
  }

  public static void cancel(GcmNetworkManager gcmNetworkManager) {
    gcmNetworkManager.cancelAllTasks(GcmRegistrationTaskService.class);
  }

  private static void scheduleOneOff(GcmNetworkManager gcmNetworkManager) {
    // The execution window lets the job run any time from now up to 60 seconds later.
    gcmNetworkManager.schedule(new OneoffTask.Builder()
        .setService(GcmRegistrationTaskService.class)
        .setExecutionWindow(0L, 60L)
        .a()
        .b()
        .c()
        .setTag("gcm-registration")
        .e());
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent carries no task, so the service stops itself instead of passing it to the
    // superclass, and START_NOT_STICKY asks the system not to restart it.
    if (intent == null) {
      Timber.w("Invalid GcmTask null intent.");
      stopSelf();
      return START_NOT_STICKY;
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override public final void b() {
    super.b();
    Timber.d("GCM Registration.onInitializeTasks");
    final CsApp app = ((CsApp) getApplicationContext());
    final boolean authenticated = app.injectAuthenticated(this);
    if (!authenticated) return;
    // A missing token covers both a registration that never ran and one that failed, since
    // register clears the token on any error.
    if (account.isLoggedIn() && account.getGcmToken() == null) {
      // no token stored yet, schedule the registration again
      Timber.i("GCM Registration re scheduling after app update or gcm update.");
      scheduleOneOff(gcmNetworkManager);
    }
  }

  @Override public final int a() {
    Timber.i("GCM Registration task start...");
    final CsApp app = ((CsApp) getApplicationContext());
    final boolean authenticated = app.injectAuthenticated(this);
    // don't proceed if user is not logged in
    if (!authenticated) {
      Timber.w("GCM Registration cancelled due to non authenticated user.");
      // Success rather than reschedule stops further retries while the user is not authenticated.
      return GcmNetworkManager.RESULT_SUCCESS;
    }
    try {
      registrationManager.register();
      return GcmNetworkManager.RESULT_SUCCESS;
    } catch (Throwable e) {
      UiUtils.logException("gcm-registration", e, "registering gcm", true);
    }
    // Reached only when register threw, so the network manager runs the job again later.
    return GcmNetworkManager.RESULT_RESCHEDULE;
  }
}
