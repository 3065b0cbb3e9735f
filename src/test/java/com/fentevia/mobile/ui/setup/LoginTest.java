package com.fentevia.mobile.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log-in from the entry screen against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun();
  }

  @After public void stop() {
    run.close();
  }

  /** The membership check stays in force: a member without a paid plan gets the paywall. */
  @Test public void logInWithoutMembershipOpensThePaywall() throws Exception {
    MainActivity main = run.openMain();
    assertNotNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
    View screen = AppRun.screen(main);
    assertEquals("PaywallView", screen.getClass().getSimpleName());
  }

  @Test public void aWrongPasswordKeepsTheUserSignedOut() throws Exception {
    Intent next = run.logIn("demo.member@example.org", "wrong-password");
    assertNull(next);
    assertNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
  }
}
