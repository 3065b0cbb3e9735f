/*
 * Background job that signs the user out. start queues an intent that carries a reason string.
 * onHandleWork injects the service, checks that its account is still current, and passes the
 * reason to SignOutManager.signOut. When no current account is found, it logs a warning instead of
 * signing out again.
 */
package com.fentevia.mobile.service.account;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.SignOutManager;

import javax.inject.Inject;

import timber.log.Timber;

public class SignOutJobService extends JobIntentService {
  /**
   * JobIntentService requires every enqueueWork call made for this class to use the same job ID.
   */
  private static final int JOB_ID = 1001;

  @Inject SignOutManager signOutManager;
  @Inject CsAccount csAccount;

  public static void start(Context context, String reason) {
    Intent jobIntent = new Intent(context, SignOutJobService.class);
    jobIntent.putExtra("com.fentevia.mobile.android.extras.SIGN_OUT_REASON", reason);
    enqueueWork(context, SignOutJobService.class, JOB_ID, jobIntent);
  }

  @Override public void onHandleWork(@NonNull Intent intent) {
    ((CsApp) getApplicationContext()).injectAuthenticated(this);
    if (csAccount != null && csAccount.isCurrentAccount()) {
      ((CsApp) getApplicationContext()).injectAuthenticated(signOutManager);
      String reason = intent.getStringExtra("com.fentevia.mobile.android.extras.SIGN_OUT_REASON");
      // Exceptions from signOut are logged rather than rethrown, so a failed sign-out ends this
      // work item instead of propagating out of onHandleWork.
      try {
        signOutManager.signOut(reason);
      } catch (Exception e) {
        Timber.e(e, "Error while processing signout service");
      }
    } else {
      Timber.w("Already Signed out");
    }
  }
}
