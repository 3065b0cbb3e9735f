package com.fentevia.mobile.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.WorkManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.manager.SignOutManager;

import timber.log.Timber;

/**
 * Called from the Android Platform Intents
 */

public class PlatformReceiver extends BroadcastReceiver {
  public CsApp app;
  public WorkManager workManager;
  public AccountManager accountManager;
  public Analytics analytics;

  /**
   * Brings the app session and the system accounts of type "com.fentevia" back into agreement.
   * Nothing happens when both already agree.
   */
  public final void reconcileSession() {
    final boolean hasValidSession = AccountUtils.hasValidSession(app);
    final Account[] accountsByType = accountManager.getAccountsByType("com.fentevia");

    // Two possible scenarios we need to reconcile:
    // a) Standard: We're missing a system account. We don't have an account type in the
    // system manager but we believe we are authenticated.
    // b) Non-Standard: We have an account type in the system manager but we don't believe we are
    // authenticated.
    //
    // In a) we sign out, in b) we remove the system accounts.
    if ((accountsByType.length == 0 && hasValidSession) ||
        (accountsByType.length > 0 && !hasValidSession)) {

      Timber.w("Need to reconcile Session. Accounts: %d | Is Authenticated: %b", accountsByType.length,
          hasValidSession);

      // A valid session with no system account means the account was removed, so the app signs
      // out. Otherwise the leftover system accounts are removed.
      if (hasValidSession) {
        SignOutManager.scheduleSignOutWorker(workManager, "account_reconciliation");
      } else {
        AccountUtils.removeExistingAccounts(accountManager);
      }

      // The reason follows the branch taken above: the sign-out case logs
      // "system_account_deleted".
      Bundle params = new Bundle(2);
      params.putString("action", "reconcile_session");
      params.putString("reason", accountsByType.length == 0 && hasValidSession ?
          "system_account_deleted" : "app_account_deleted");

      analytics.logEvent(params, "app_maintenance");
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Only account-change broadcasts are handled. Injection comes after this check, so other
    // intents cost nothing.
    if (intent == null || !AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION.equals(intent.getAction())) {
      return;
    }

    ((CsApp) context.getApplicationContext()).inject(this);

    // goAsync keeps the broadcast open while the reconcile runs on a worker thread, which must
    // call finish. Without a pending result the reconcile runs inline.
    PendingResult result = goAsync();
    if (result == null) {
      reconcileSession();
    } else {
      new PlatformReceiverThread(this, result).start();
    }
  }
}
