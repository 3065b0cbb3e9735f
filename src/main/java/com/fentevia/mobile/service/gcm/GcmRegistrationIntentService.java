/*
 * Runs one GCM token registration on an IntentService worker thread and falls back to a scheduled
 * GcmRegistrationTaskService job when it cannot. start tries to launch the service directly and
 * schedules the job instead if the platform throws IllegalStateException. onHandleIntent proceeds
 * only for an authenticated app, calls GcmRegistrationManager.register, and on any failure logs it
 * and schedules the job while the account is still logged in.
 */
package com.fentevia.mobile.service.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.ui.util.UiUtils;
import com.google.android.gms.gcm.GcmNetworkManager;

import javax.inject.Inject;

import timber.log.Timber;

public class GcmRegistrationIntentService extends IntentService {
  @Inject CsAccount account;
  @Inject GcmRegistrationManager registrationManager;
  @Inject GcmNetworkManager gcmNetworkManager;

  public static void start(GcmNetworkManager gcmNetworkManager, Context context) {
    try {
      context.startService(new Intent(context, GcmRegistrationIntentService.class));
    } catch (IllegalStateException e) {
      // The service could not be started, schedule a task instead
      GcmRegistrationTaskService.schedule(gcmNetworkManager);
    }
  }

  public GcmRegistrationIntentService() {
    super(GcmRegistrationIntentService.class.getSimpleName());
  }

  @Override protected void onHandleIntent(Intent intent) {
    final CsApp app = ((CsApp) getApplicationContext());
    // The @Inject fields are read only after this call has reported an authenticated app.
    final boolean authenticated = app.injectAuthenticated(this);
    if (intent == null || !authenticated) return;
    try {
      Timber.i("GCM Registration intent service start...");
      registrationManager.register();
    } catch (Throwable e) {
      UiUtils.logException("GcmRegistration", e, "registering gcm", true);
      // A logged-out account gets no retry job, so a failure after logout does not keep
      // rescheduling.
      if (!account.isLoggedIn()) return;
      // fall back to the task service
      GcmRegistrationTaskService.schedule(gcmNetworkManager);
    }
  }
}
