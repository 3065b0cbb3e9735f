/*
 * IntentService that handles platform events and maintenance jobs one at a time on its worker
 * thread. Static helpers tag a start intent with an action string. onHandleIntent dispatches on
 * that string: broadcast, kill, or a 1.X or 2.X migration. Injected fields are filled in onCreate,
 * before any intent is handled. Every handler's exceptions are caught and logged, so one bad
 * intent does not stop the service.
 */
package com.fentevia.mobile.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.service.account.SignOutService;
import com.fentevia.mobile.util.ApplicationUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class PlatformProcessorService extends IntentService {
  public PlatformProcessorService() {
    super(PlatformProcessorService.class.getSimpleName());
    // If the process dies before onHandleIntent returns, the platform restarts the service and
    // redelivers the intent.
    setIntentRedelivery(true);
  }

  @Inject CsApp app;
  @Inject AccountManager accountManager;
  @Inject Tracker tracker;

  @Override public void onCreate() {
    super.onCreate();
    ((CsApp) getApplicationContext()).inject(this);
  }

  /**
   * The received broadcast travels as EXTRA_INTENT and is unwrapped in onHandleIntent. Its
   * handling therefore runs on the worker thread rather than in the receiver.
   */
  public static void dispatchBroadcast(Context context, Intent broadcast) {
    Intent intent = new Intent(context, PlatformProcessorService.class);
    intent.setAction("broadcast_receiver");
    intent.putExtra(Intent.EXTRA_INTENT, broadcast);
    context.startService(intent);
  }

  public static void sendKillApplication(Context context) {
    Intent intent = new Intent(context, PlatformProcessorService.class);
    intent.setAction("kill_application");
    context.startService(intent);
  }

  public static void sendMigrateFrom1X(Context context) {
    Intent intent = new Intent(context, PlatformProcessorService.class);
    intent.setAction("migrateFrom1X");
    context.startService(intent);
  }

  public static void sendMigrateFrom2X(Context context) {
    Intent intent = new Intent(context, PlatformProcessorService.class);
    intent.setAction("migrateFrom2X");
    context.startService(intent);
  }

  /**
   * A null action, or a broadcast extra that is missing, throws a NullPointerException at a
   * switch, which the catch logs. Unknown actions fall through and do nothing.
   */
  @Override protected void onHandleIntent(Intent intent) {
    String action = intent.getAction();
    try {
      switch (action) {
        case "broadcast_receiver":
          Intent broadcast = intent.getParcelableExtra(Intent.EXTRA_INTENT);
          switch (broadcast.getAction()) {
            case Intent.ACTION_BOOT_COMPLETED:
              onBootCompleted();
              break;
            case Intent.ACTION_DEVICE_STORAGE_LOW:
              onStorageLow();
              break;
            case Intent.ACTION_DEVICE_STORAGE_OK:
              onStorageOk();
              break;
            case AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION:
              onAccountsChanged();
              break;
          }
          break;
        case "kill_application":
          handleKillApplication();
          break;
        case "migrateFrom1X":
          migrateFrom1X();
          break;
        case "migrateFrom2X":
          migrateFrom2X();
          break;
      }
    } catch (Exception e) {
      Timber.e(e, "Error while processing platform service");
    }
  }

  private void onBootCompleted() {
    Timber.i("System boot completed.");
  }

  private void onStorageLow() {
    Timber.i("System storage low.");
  }

  private void onStorageOk() {
    Timber.i("System storage Ok.");
  }

  private void onAccountsChanged() {
    Timber.i("System accounts updated.");
    reconcileSession();
  }

  /**
   * Clears the session prefs, removes every account of the old type, deletes the old database and
   * then records an analytics event. The steps run in sequence on the worker thread.
   */
  private void migrateFrom1X() {
    Timber.i("Start cleaning 1.X data");
    getSharedPreferences("sessionPrefs", 0).edit().clear().apply();
    Timber.i("Cleared session preference");

    for (Account account : android.accounts.AccountManager.get(this).getAccountsByType(
      "com.fentevia.mobile.android.account")) {
      Timber.i("Removing account: %s", account.name);
      ContentResolver.cancelSync(account, "com.fentevia.mobile.android.account");

      // getResult blocks until removal finishes, which is allowed off the main thread. A failure
      // for one account is logged, and the loop goes on to the next account.
      AccountManagerFuture<Boolean> future = accountManager.removeAccount(account, null, null);
      try {
        future.getResult();
      } catch (OperationCanceledException | AuthenticatorException | IOException e) {
        Timber.e(e, "Error while deleting v1 account: %s", account.name);
      }
    }
    // deleteDatabase returns false when the database could not be deleted, for example when it
    // does not exist. The outcome is only logged.
    Timber.i("Deleting database: %s", deleteDatabase("csapp.db") ? "Succeed" : "Failed");

    tracker.send(
      new HitBuilders.EventBuilder().a("Application").b("Migration").c("From1X").setNonInteraction(true).build());
  }

  private void migrateFrom2X() {
    Timber.i("Start cleaning 2.X data");
    // The cleanup itself runs in SignOutService. This method only starts it and then records the
    // event, without waiting for the cleanup.
    SignOutService.startLegacyCleanup(getApplicationContext());
    tracker.send(
      new HitBuilders.EventBuilder().a("Application").b("Migration").c("From2X").setNonInteraction(true).build());
  }

  public void handleKillApplication() {
    Timber.w("Killing application");
    // Whether a session existed before the application is killed
    boolean shouldSignOut = AccountUtils.isAuthenticated(getApplicationContext());
    // The value 78 is passed through as given.
    ApplicationUtils.handleApplicationKill(this, 78);
    app.triggerApplicationKilled();
    if (shouldSignOut) {
      // Sign-out starts only if the app was authenticated when handling began.
      SignOutService.startSignOut(getApplicationContext());
    }
    tracker.send(new HitBuilders.EventBuilder().a("Application")
      .b("ApplicationKilled")
      .setNonInteraction(true)
      .build());
  }

  /**
   * Compares the app's session flag with the system accounts of type "com.fentevia". Only a
   * mismatch starts reconciliation. Zero accounts while authenticated sends value 1, and one or
   * more accounts while not authenticated sends value 0. Matching states do nothing.
   */
  public void reconcileSession() {
    boolean isAuthenticated = AccountUtils.isAuthenticated(getApplicationContext());
    Account[] systemAccounts = accountManager.getAccountsByType("com.fentevia");
    if ((systemAccounts.length == 0 && isAuthenticated) || (systemAccounts.length > 0
      && !isAuthenticated)) {
      Timber.w("Need to reconcile Session. Accounts: "
        + systemAccounts.length
        + " | Is Authenticated: "
        + isAuthenticated);
      SignOutService.startSessionReconciliation(getApplicationContext());
      tracker.send(
        new HitBuilders.EventBuilder().a("Application").b("SessionReconciliation").c("CsAuthenticated")
          .setValue(isAuthenticated ? 1L : 0L)
          .setNonInteraction(true)
          .build());
    }
  }
}
