package com.fentevia.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsWebView;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The pages that the settings lead to: help, feedback, policies, data saving, membership, Get Plus, notification settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
  /**
   * A new run per test with the member created; logging in is left to settingsRow or to the test
   * itself.
   */
  private AppRun run;
  /**
   * The demo member's server id, used in the feedback URL and to change that member's plan and
   * experiment flags.
   */
  private String userId;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    userId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
  }

  @After public void stop() {
    run.close();
  }

  /**
   * The help page's button starts a view intent for the help link on the test server.
   */
  @Test public void helpOpensTheHelpCentre() throws Exception {
    MainActivity main = settingsRow(R.string.settings_report_problem);
    assertEquals("HelpView", screen(main).getClass().getSimpleName());
    // Starts recorded while opening the screens are removed, so the next check reads the button's
    // start.
    drainStarted(main);
    screen(main).findViewById(R.id.go_to_zendesk).performClick();
    Intent help = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, help.getAction());
    assertEquals(run.server.url() + main.getString(R.string.link_zen_desk_help), help.getDataString());
  }

  /** The feedback page is the stand-in's page with the member's query, and the stand-in answers it. */
  @Test public void sendFeedbackLoadsTheMembersFeedbackPage() throws Exception {
    MainActivity main = settingsRow(R.string.settings_send_feedback);
    assertEquals("SendFeedbackView", webPage(main).getClass().getSimpleName());
    // The feedback page's web view is the content container itself, whose load is read back from
    // its shadow.
    ShadowWebView page = shadowOf((WebView) screen(main).findViewById(R.id.content_container));
    String url = page.getLastLoadedUrl();
    // The URL must begin with the feedback link and the member's id, followed by further query
    // parameters after the "&".
    assertTrue(url, url.startsWith(run.server.url() + main.getString(R.string.link_send_feedback) + "?userId=" + userId + "&"));
    // The page is requested with the session's access token in the header.
    assertEquals(account().getAccessToken(), page.getLastAdditionalHttpHeaders().get("X-Access-Token"));
    // a web view sends the query's spaces as %20
    HttpURLConnection answer = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
    // The same URL, fetched directly, must be answered by the test server with status 200 and a
    // page carrying the feedback heading.
    assertEquals(200, answer.getResponseCode());
    assertTrue(new String(answer.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Send feedback</h1>"));
  }

  @Test public void privacyPolicyAndTermsLoadTheirPages() throws Exception {
    MainActivity main = settingsRow(R.string.settings_privacy_policy);
    assertEquals("PrivacyPolicyView", webPage(main).getClass().getSimpleName());
    WebView page = screen(main).findViewById(R.id.content_container);
    assertEquals(run.server.url() + main.getString(R.string.link_cs_privacy_policy), shadowOf(page).getLastLoadedUrl());
    // The second row opens in a new settings screen on the account already logged in.
    main = settingsRow(R.string.settings_terms_of_use);
    assertEquals("TermsOfUseView", webPage(main).getClass().getSimpleName());
    page = screen(main).findViewById(R.id.content_container);
    assertEquals(run.server.url() + main.getString(R.string.link_cs_terms_of_use), shadowOf(page).getLastLoadedUrl());
  }

  /**
   * Turning data saving on must persist it and show it again when the page is opened anew.
   */
  @Test public void dataSavingIsStoredAndShownAgain() throws Exception {
    MainActivity main = settingsRow(R.string.settings_data_saving_title);
    SwitchCompat saving = screen(main).findViewById(R.id.data_saving_switch);
    assertFalse(saving.isChecked());
    saving.performClick();
    // The flag is read straight from the session preferences file the app writes.
    assertTrue(main.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).getBoolean("dataSavingEnabled", false));
    // The settings are reopened from scratch, so the checked switch comes from the stored value
    // and not from the old view.
    main = SettingsTest.open(new SettingsScreen());
    SettingsTest.clickText(screen(main), main.getString(R.string.settings_data_saving_title));
    assertTrue(((SwitchCompat) screen(main).findViewById(R.id.data_saving_switch)).isChecked());
  }

  /** The membership page loads with the session; its "membership canceled" link ends the membership and starts the app again. */
  @Test public void membershipSettingsPageCancelsTheMembership() throws Exception {
    MainActivity main = settingsRow(R.string.settings_membership);
    assertEquals("MembershipSettingsView", screen(main).getClass().getSimpleName());
    // The membership page wraps its web view in a CsWebView, so the inner WebView is taken out for
    // its shadow.
    WebView page = ((CsWebView) screen(main).findViewById(R.id.webView)).getWebView();
    assertEquals(run.server.url() + main.getString(R.string.link_cs_membership_settings), shadowOf(page).getLastLoadedUrl());
    assertEquals(account().getAccessToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("X-Access-Token"));
    // Emptied now so that the only start left afterwards is the relaunch the link causes.
    drainStarted(main);
    // true means the app handles the link itself rather than loading it in the page.
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "csapp://page/settingsMembershipCanceled"));
    // After the link the account is no longer a member, and MainActivity is started again.
    assertFalse(account().isMember2());
    assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  /** A basic member in the plus experiment, not verified, gets the Get Plus page from the verify row; its link chooses a plan. */
  @Test public void getPlusOpensForAPlusExperimentMember() throws Exception {
    // Plan and experiment flag are set on the server before the settings open, so the verify row
    // leads to Get Plus.
    run.server.setMembership(userId, "basic");
    run.server.setPlusExperiment(userId, true);
    MainActivity main = settingsRow(R.string.settings_verify);
    assertEquals("GetPlusView", screen(main).getClass().getSimpleName());
    WebView page = ((CsWebView) screen(main).findViewById(R.id.webView)).getWebView();
    assertEquals(run.server.url() + main.getString(R.string.link_cs_get_plus), shadowOf(page).getLastLoadedUrl());
    // The choose-subscription link moves the app to the plan screen once the main looper runs.
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "csapp://page/chooseSubscription");
    AppRun.idle();
    assertEquals("ManageSubsView", screen(main).getClass().getSimpleName());
  }

  /** The system's notification preferences open the notification settings page, whose outside links leave it. */
  @Test public void notificationPreferencesOpenTheNotificationSettingsPage() throws Exception {
    // This test does not go through settingsRow, so it logs in itself.
    run.logIn();
    // An intent like the one the system sends for an app's notification preferences: a main action
    // with that category, aimed at MainActivity.
    Intent preferences = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)
        .addCategory("android.intent.category.NOTIFICATION_PREFERENCES");
    MainActivity main = SettingsTest.openIntent(preferences);
    assertEquals("NotificationSettingsBrazeView", screen(main).getClass().getSimpleName());
    WebView page = ((CsWebView) screen(main).findViewById(R.id.webView)).getWebView();
    assertEquals(run.server.url() + main.getString(R.string.link_cs_notification_settings), shadowOf(page).getLastLoadedUrl());
    drainStarted(main);
    // The url parameter is percent-encoded; the started activity must carry it decoded as its
    // data.
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "csapp://page/launchUrl?url=http%3A%2F%2F127.0.0.1%2Fhelp");
    AppRun.idle();
    assertEquals("http://127.0.0.1/help", shadowOf(main).getNextStartedActivity().getDataString());
    // After the outside link the app shows the dashboard.
    assertEquals("DashboardView", screen(main).getClass().getSimpleName());
  }

  /** Logs in, opens the settings and taps the row titled [title]. */
  private MainActivity settingsRow(int title) throws Exception {
    // Logs in only when there is no account yet, so a test that has already logged in is not
    // logged in twice.
    if (account() == null) run.logIn();
    MainActivity main = SettingsTest.open(new SettingsScreen());
    SettingsTest.clickText(screen(main), main.getString(title));
    return main;
  }

  /** The web view page under the screen's toolbar. */
  private static View webPage(MainActivity main) {
    // The web pages put their web view in content_container; the page view is its parent.
    return (View) screen(main).findViewById(R.id.content_container).getParent();
  }

  private static View screen(MainActivity main) {
    return SettingsTest.screen(main);
  }

  private static com.fentevia.mobile.manager.CsAccount account() {
    return ((CsApp) RuntimeEnvironment.getApplication()).getCsAccount();
  }

  /**
   * Takes recorded starts until none are left, so each later getNextStartedActivity sees only
   * starts made after this call.
   */
  private static void drainStarted(MainActivity main) {
    while (shadowOf(main).getNextStartedActivity() != null) {
      // earlier starts are not what the test looks at
    }
  }
}
