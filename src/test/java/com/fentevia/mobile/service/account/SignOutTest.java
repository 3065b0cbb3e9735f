package com.fentevia.mobile.service.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.setup.SetupActivity;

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
    assertNotNull(app.getCsAccount());
  }

  @After public void stop() {
    run.close();
  }

  @Test public void anExpiredSessionSignsOutAndTheNextStartShowsTheEntryScreen() throws Exception {
    app.onSessionExpired();
    for (int i = 0; i < 20 && app.getCsAccount() != null; i++) AppRun.idle();
    assertNull(app.getCsAccount());
    MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
    assertEquals(SetupActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  /** The system account removed in the device settings: the platform's broadcast signs the app out. */
  @Test public void aRemovedSystemAccountSignsOut() throws Exception {
    AccountManager accounts = AccountManager.get(app);
    for (Account account : accounts.getAccountsByType("com.fentevia")) accounts.removeAccountExplicitly(account);
    app.sendBroadcast(new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION));
    for (int i = 0; i < 20 && app.getCsAccount() != null; i++) AppRun.idle();
    assertNull(app.getCsAccount());
  }
}
