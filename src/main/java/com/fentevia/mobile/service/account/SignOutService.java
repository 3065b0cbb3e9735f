/*
 * IntentService version of the sign-out flow. Each queued intent is handled on the service's
 * worker thread: the service injects itself, confirms the account is current, and calls
 * SignOutManager.signOut with the intent's reason extra, logging any failure.
 */
package com.fentevia.mobile.service.account;

import android.app.IntentService;
import android.content.Intent;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.SignOutManager;

import timber.log.Timber;

public class SignOutService extends IntentService {

  public SignOutManager signOutManager;
  public CsAccount csAccount;

  public SignOutService() {
    super("SignOutService");
    // Redelivery makes Android resend the last intent if the process dies before onHandleIntent
    // returns, so a sign-out request is not lost.
    setIntentRedelivery(true);
  }

  @Override public void onHandleIntent(Intent intent) {
    ((CsApp) getApplicationContext()).injectAuthenticated(this);
    if (csAccount != null && csAccount.isCurrentAccount()) {
      ((CsApp) getApplicationContext()).injectAuthenticated(signOutManager);
      String reason = intent.getStringExtra("com.fentevia.mobile.android.extras.SIGN_OUT_REASON");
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
