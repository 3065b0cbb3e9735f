/*
 * Checks log-in from the entry screen through AppRun's helpers against its server: a member with
 * no paid plan gets the paywall, a suspended member gets the suspended popup, and a wrong password
 * leaves no account. Each test gets a fresh AppRun, closed in stop.
 */
package com.fentevia.mobile.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
    // A set account shows the log-in succeeded, so the paywall below comes from the membership
    // check, not from a failed log-in.
    assertNotNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
    View screen = AppRun.screen(main);
    assertEquals("PaywallView", screen.getClass().getSimpleName());
  }

  /** The server refuses a suspended member's log-in ("you_suspended"): setup shows the suspended popup. */
  @Test public void aSuspendedMemberGetsTheSuspendedPopupAtLogIn() throws Exception {
    // The suspension is set on the server before logging in, so the refusal comes with the log-in
    // answer itself.
    run.server.suspend(run.server.userIdByEmail(Fixture.DEMO_EMAIL));
    // A refused log-in yields no next activity, so logIn returns null.
    assertNull(run.logIn());
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The popup's text is read from android.R.id.message, the standard message view of an alert
    // dialog.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.suspended_account),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
  }

  @Test public void aWrongPasswordKeepsTheUserSignedOut() throws Exception {
    Intent next = run.logIn("demo.member@example.org", "wrong-password");
    assertNull(next);
    assertNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
  }
}
