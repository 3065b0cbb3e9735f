/*
 * Signs a member in on a networked device and then triggers sign-out in several ways: a session
 * expiry, two expiries in a row, and removing the system account. Each time it waits on
 * WorkManager until the app has no account. A further test plants an old session preference and
 * checks that a restart clears it through the migration worker. The next start after sign-out
 * lands on setup.
 */
package com.fentevia.mobile.service.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.setup.SetupActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-out through the app's own SignOutWorker, run by WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
  private AppRun run;
  private CsApp app;

  @Before public void start() throws Exception {
    app = (CsApp) RuntimeEnvironment.getApplication();
    AppRun.onADeviceWithNetwork();
    run = new AppRun();
    run.openMain();
    // Every test starts from a signed-in state, so a null account later can only come from
    // sign-out.
    assertNotNull(app.getCsAccount());
  }

  @After public void stop() {
    run.close();
  }

  @Test public void anExpiredSessionSignsOutAndTheNextStartShowsTheEntryScreen() throws Exception {
    app.onSessionExpired();
    // Gives the worker up to 20 idle passes to finish; the assertion below reports whatever state
    // it reached.
    for (int i = 0; i < 20 && app.getCsAccount() != null; i++) AppRun.idle();
    assertNull(app.getCsAccount());
    MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
    // With no account, MainActivity hands over to SetupActivity at once, as on a fresh install.
    assertEquals(SetupActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  /** A second sign-out queued behind the first runs signed out: the signed-out graph injects it. */
  @Test public void aSecondQueuedSignOutRunsSignedOut() throws Exception {
    app.onSessionExpired();
    app.onSessionExpired();
    WorkManager work = WorkManager.getInstance(app);
    // Both expiries are queued under the same unique name; the test expects two entries, so the
    // second is appended and not dropped.
    List<WorkInfo> infos = work.getWorkInfosForUniqueWork("signout-worker").get();
    // Waits at most 100 idle passes for both entries to exist and reach a finished state.
    for (int i = 0; i < 100 && (infos.size() < 2 || !infos.stream().allMatch(info -> info.getState().isFinished())); i++) {
      AppRun.idle();
      infos = work.getWorkInfosForUniqueWork("signout-worker").get();
    }
    assertEquals(2, infos.size());
    for (WorkInfo info : infos) assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    assertNull(app.getCsAccount());
  }

  /** A start that finds a 1.X install's data has MigrateWorker clear it, signed in as here. */
  @Test public void aStartAfterA1XInstallClearsItsData() throws Exception {
    // commit writes synchronously, so the value is on disk before onCreate runs again and looks
    // for it.
    app.getSharedPreferences("sessionPrefs", 0).edit().putString("session", "1.x").commit();
    app.onCreate();
    assertEquals(WorkInfo.State.SUCCEEDED, AppRun.awaitWork("migrate-worker"));
    assertTrue(app.getSharedPreferences("sessionPrefs", 0).getAll().isEmpty());
  }

  /** The system account removed in the device settings: the platform's broadcast signs the app out. */
  @Test public void aRemovedSystemAccountSignsOut() throws Exception {
    AccountManager accounts = AccountManager.get(app);
    // Only accounts of the app's type are removed; the broadcast below tells the app, which must
    // then sign out.
    for (Account account : accounts.getAccountsByType("com.fentevia")) accounts.removeAccountExplicitly(account);
    app.sendBroadcast(new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION));
    for (int i = 0; i < 20 && app.getCsAccount() != null; i++) AppRun.idle();
    assertNull(app.getCsAccount());
  }
}
