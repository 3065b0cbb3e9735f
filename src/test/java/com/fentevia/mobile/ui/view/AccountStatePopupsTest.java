/*
 * Calls CsApp's account-state callbacks directly while a logged-in main activity is open, and
 * checks the dialog each one brings up. shownMessage requires the latest dialog to be showing and
 * returns its message text. For a suspended account and for a killed application, the negative
 * button must finish the activity. start marks the device as online, creates a fresh AppRun and
 * opens the main activity; stop closes the run.
 */
package com.fentevia.mobile.ui.view;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

/** The account-state popups that the main activity shows when the app reports a state. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatePopupsTest {
  private AppRun run;
  private CsApp app;
  private MainActivity main;

  @Before public void start() throws Exception {
    app = (CsApp) RuntimeEnvironment.getApplication();
    // The device is marked online before the run is built, so the main activity opens with
    // network.
    AppRun.onADeviceWithNetwork();
    run = new AppRun();
    main = run.openMain();
  }

  @After public void stop() {
    run.close();
  }

  private String shownMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A dismissed dialog is still returned as the latest, hence the isShowing check.
    assertTrue(dialog.isShowing());
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  @Test public void aSuspendedAccountGetsThePopupAndExitClosesTheApp() throws Exception {
    app.onAccountSuspended();
    AppRun.idle();
    org.junit.Assert.assertEquals(main.getString(R.string.suspended_account), shownMessage());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    AppRun.idle();
    assertTrue(main.isFinishing());
  }

  /** The server's you_dead: SignOutWorker signs the member out, then the popup offers an update or exit. */
  @Test public void aKilledApplicationSignsOutAndShowsThePopup() throws Exception {
    app.onApplicationKilled();
    // Sign-out happens over several idle passes: polls up to 30 times until the account clears,
    // then runs one more pass so the popup that follows sign-out is up.
    for (int i = 0; i < 30 && app.getCsAccount() != null; i++) AppRun.idle();
    AppRun.idle();
    org.junit.Assert.assertNull(app.getCsAccount());
    org.junit.Assert.assertEquals(main.getString(R.string.dialog_kill_content), shownMessage());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    AppRun.idle();
    assertTrue(main.isFinishing());
  }

  @Test public void aTooOldClientGetsTheUpdatePopup() throws Exception {
    // Only the message is checked here; no button is pressed.
    app.onClientVersionTooOld();
    AppRun.idle();
    org.junit.Assert.assertEquals(main.getString(R.string.dialog_client_version_too_old), shownMessage());
  }
}
