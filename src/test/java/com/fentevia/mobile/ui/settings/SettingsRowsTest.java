/*
 * Drives the account rows and the licences row of the settings screen under Robolectric, and
 * checks their effect both on the server state held by AppRun and on the screen. Each test builds
 * a fresh member run in start and closes it in stop. openSettings stores the activity in main.
 * screen() then reads that activity's topmost screen through SettingsTest's helper.
 */
package com.fentevia.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.mobile.ui.setup.SetupActivity;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings rows that act on the account (Facebook, verified phone, log out) and the licences row, from More -> Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
  private AppRun run;
  private String userId;
  private MainActivity main;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    // The id is looked up by the fixture's email, so the server-side checks address the same
    // account that logs in.
    userId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
  }

  @After public void stop() {
    run.close();
  }

  @Test public void aLinkedFacebookAccountIsUnlinked() throws Exception {
    run.server.linkFacebook(userId);
    openSettings();
    // The row label is read from the activity's resources, so the click follows whatever string
    // the row shows.
    SettingsTest.clickText(screen(), main.getString(R.string.settings_linked_to_facebook));
    AppRun.idle();
    // After the click and an idle pass, the server's record must no longer be linked.
    assertFalse(run.server.user(userId).get("isFacebookLinked").getAsBoolean());
    String rows = AppRun.describe(screen());
    // The described rows are the assertion message, so a failure shows what the screen held; the
    // row must now offer linking instead.
    assertTrue(rows, rows.contains(main.getString(R.string.settings_link_to_facebook)));
  }

  @Test public void aVerifiedPhoneIsDisconnected() throws Exception {
    run.server.verifyPhone(userId, "+49 30 1234567");
    openSettings();
    SettingsTest.clickText(screen(), main.getString(R.string.settings_verified_phone));
    // getLatestDialog returns the most recently created dialog, here the list popup that the phone
    // row opens.
    AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
    // Entry 1 must be the disconnect item, so reordering the popup's entries breaks this test and
    // the click below.
    assertEquals(main.getString(R.string.settings_verified_phone_disconnect), popup.getListView().getAdapter().getItem(1));
    shadowOf(popup.getListView()).performItemClick(1);
    AppRun.idle();
    // "no" is the status the server reports for phoneNumberStatus once the phone is disconnected.
    assertEquals("no", run.server.verificationStatus(userId, "phoneNumberStatus"));
  }

  @Test public void theLicencesRowShowsTheLicences() throws Exception {
    openSettings();
    SettingsTest.clickText(screen(), main.getString(R.string.settings_open_source_licenses));
    // content_container resolves to a WebView inside an OpenSourceLicencesView, which the next
    // line checks through its parent's class name.
    WebView page = screen().findViewById(R.id.content_container);
    assertEquals("OpenSourceLicencesView", ((View) page.getParent()).getClass().getSimpleName());
    assertEquals("file:///android_res/raw/open_source_licences.html", shadowOf(page).getLastLoadedUrl());
    // Reads the raw resource directly, so the bundled file is proven to hold the licence text
    // regardless of what the WebView rendered.
    String licences = new String(main.getResources().openRawResource(R.raw.open_source_licences).readAllBytes(), "UTF-8");
    assertTrue(licences, licences.contains("Apache License, Version 2.0"));
    assertEquals(main.getString(R.string.settings_open_source_licenses), ((Toolbar) screen().findViewById(R.id.toolbar)).getTitle());
  }

  /** Log out, confirmed: the app goes to the entry screen, where a member logs in again on the same run. */
  @Test public void logOutThenLogInAgain() throws Exception {
    AppRun.onADeviceWithNetwork();
    openSettings();
    SettingsTest.clickText(screen(), main.getString(R.string.settings_logout));
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    CsApp app = (CsApp) RuntimeEnvironment.getApplication();
    // Sign-out completes over several idle passes, so this polls up to 20 times and stops early
    // once the account is null. The assertion below fails if it never clears.
    for (int i = 0; i < 20 && app.getCsAccount() != null; i++) AppRun.idle();
    assertNull(app.getCsAccount());
    // The signed-in main asks to be relaunched. Building that relaunch with no account makes it
    // forward to SetupActivity, which is checked next.
    Intent relaunch = AppRun.awaitNextActivity(main);
    MainActivity signedOut = Robolectric.buildActivity(MainActivity.class, relaunch).create().get();
    Intent entry = AppRun.awaitNextActivity(signedOut);
    assertEquals(SetupActivity.class.getName(), entry.getComponent().getClassName());
    // Logs in again on the same server state, so the account that returns must carry the earlier
    // userId.
    Intent next = run.logIn(entry, Fixture.DEMO_EMAIL, Fixture.DEMO_PASSWORD);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    AppRun.idle();
    assertEquals(userId, app.getCsAccount().getUserId());
    assertEquals("DashboardView", screen().getClass().getSimpleName());
  }

  /** Logs in and opens More -> Settings as a member does. */
  private void openSettings() throws Exception {
    // openFromMore returns the MainActivity showing the More menu's chosen destination, and that
    // activity replaces main.
    main = OtherMember.openFromMore(run, R.id.nav_settings);
    assertEquals("SettingsView", screen().getClass().getSimpleName());
  }

  private View screen() {
    return SettingsTest.screen(main);
  }
}
