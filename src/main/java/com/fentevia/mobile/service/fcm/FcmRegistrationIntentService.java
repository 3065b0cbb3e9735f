/*
 * Runs one FCM token registration per intent, and if that throws while the account is still
 * current, it falls back to a scheduled WorkManager job.
 */
package com.fentevia.mobile.service.fcm;

import android.app.IntentService;
import android.content.Intent;

import androidx.work.WorkManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.util.KtUtilsKt;

import timber.log.Timber;

public class FcmRegistrationIntentService extends IntentService {
  public static final int REQUEST_CODE = 0;
  public CsAccount account;
  public FcmRegistrationManager registrationManager;
  public WorkManager workManager;
  public Analytics analytics;

  public FcmRegistrationIntentService() {
    super("FcmRegistrationIntentService");
  }

  @Override public final void onHandleIntent(final Intent intent) {
    // Injection happens here on each intent, and the fields below are used only when it returns
    // true; a null intent or a false result ends the call with no work done.
    boolean isAuthenticated = ((CsApp) getApplicationContext()).injectAuthenticated(this);
    if (intent != null && isAuthenticated) {
      try {
        Timber.d("FCM Registration intent service start...");

        // A failed token fetch is only logged inside this call and returns normally, so that case
        // reaches no catch here and schedules no retry.
        registrationManager.fetchAndRegisterToken();
      } catch (Throwable t) {
        ThrowableUiKt.logThrowable(t, "FcmRegistration", "registering fcm", true);

        if (!account.isCurrentAccount()) {
          return;
        }
        KtUtilsKt.logWorkerScheduled(analytics, "fcm-registration");
        FcmRegistrationWorkerKt.scheduleRegistration(workManager);
      }
    }
  }
}
