/*
 * Drives screens that host a web view, reads the URL and extra headers that Robolectric's shadow
 * recorded for the last load, and replays them as real HTTP requests against the server that run
 * holds. The load, post, body and enc helpers build and read HttpURLConnections. Each test then
 * checks the page body, the status code, or what the server recorded (password resets, flags). A
 * fresh AppRun is made before each test and closed after it, so nothing recorded on the server
 * carries over.
 */
package com.fentevia.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.mobile.ui.settings.SettingsScreen;
import com.fentevia.mobile.ui.setup.SetupActivity;
import com.fentevia.stubs.server.Fixture;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web pages the app opens, as the API stand-in serves them beside the API. Robolectric's web
 * view fetches nothing, so each test sends the request the web view would send for the loaded page
 * (its URL and headers), and the page's form as the page would post it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
  private AppRun run;

  @Before public void start() throws Exception {
    // A plain AppRun, without member(); the tests that need the demo member set up call member()
    // themselves.
    run = new AppRun();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void forgotPasswordResetsAMembersPasswordAndRefusesAnUnknownEmail() throws Exception {
    SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
    View root = setup.getWindow().getDecorView();
    root.findViewById(R.id.top_login_button).performClick();
    AppRun.idle();
    root.findViewById(R.id.forgot_password_button).performClick();
    AppRun.idle();
    WebView web = root.findViewById(R.id.content_container);
    String url = shadowOf(web).getLastLoadedUrl();
    // The page is served by the test server: its base URL joined with the path kept in the string
    // resource.
    assertEquals(run.server.url() + setup.getString(R.string.link_cs_forgot_password), url);
    assertEquals(setup.getString(R.string.forgot_password_title),
        ((Toolbar) root.findViewById(R.id.toolbar)).getTitle().toString());
    // The GET page must offer the email field that the following posts fill.
    assertTrue(body(load(web)).contains("name=\"email\""));
    // body reads the error stream for statuses of 400 and up, so this check holds whether the
    // refusal comes back as an error status or as a normal page.
    assertTrue(body(post(url, "email=nobody%40example.org")).contains("No member has the email address nobody@example.org"));
    // The unknown address must leave no reset behind, so the single reset read at index 0 below
    // belongs to the demo member.
    assertEquals(0, run.server.passwordResets().size());
    assertTrue(body(post(url, "email=" + enc(Fixture.DEMO_EMAIL))).contains("We sent a link to reset your password"));
    assertEquals(run.server.userIdByEmail(Fixture.DEMO_EMAIL), run.server.passwordResets().get(0).get("_user").getAsString());
  }

  @Test public void reportInAConversationRecordsAFlag() throws Exception {
    run.member();
    OtherMember olga = new OtherMember(run, "olga.other@example.org", "Olga");
    String me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // The other member syncs a conversation holding one message to the demo member; the new
    // conversation's id is read from the first entry of the response's conversations array.
    JsonObject sync = olga.sync("{\"withUser\":{\"id\":\"" + me + "\"},\"messages\":[{\"body\":\"Hello Dana\"}]}");
    String conversationId = sync.getAsJsonArray("conversations").get(0).getAsJsonObject().get("id").getAsString();
    MainActivity main = OtherMember.openInbox(run);
    OtherMember.tapFirstRow(main.findViewById(R.id.list));
    ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_report, 0);
    AppRun.idle();
    WebView web = OtherMember.screen(main).findViewById(R.id.content_container);
    assertEquals(main.getString(R.string.flag_title),
        ((Toolbar) OtherMember.screen(main).findViewById(R.id.toolbar)).getTitle().toString());
    // The flag URL is built from the item type and the conversation id.
    assertEquals(run.server.url() + "pages/flag/MessageThread/" + conversationId, shadowOf(web).getLastLoadedUrl());
    // The hidden token field is scraped from the served form and sent back unchanged with the
    // report.
    Matcher token = Pattern.compile("name=\"token\" value=\"([^\"]+)\"").matcher(body(load(web)));
    assertTrue(token.find());
    HttpURLConnection sent = post(shadowOf(web).getLastLoadedUrl(),
        "token=" + enc(token.group(1)) + "&reason=spam&text=" + enc("Sells a scam"));
    // The 303 is visible only because post turns redirects off; if the redirect were followed, the
    // Location header used below would be lost.
    assertEquals(303, sent.getResponseCode());
    JsonObject flag = run.server.flags().get(0);
    // All five flag fields are joined with spaces and compared in one assertion, so a mismatch
    // prints the whole record.
    assertEquals(me + " MessageThread " + conversationId + " spam Sells a scam", flag.get("_author").getAsString() + " "
        + flag.get("type").getAsString() + " " + flag.get("itemId").getAsString() + " "
        + flag.get("reason").getAsString() + " " + flag.get("text").getAsString());
    // the page's answer sends the web view to the app's hook, which leaves the flag page
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, sent.getHeaderField("Location")));
    AppRun.idle();
    assertEquals("ConversationView", OtherMember.screen(main).getClass().getSimpleName());
  }

  @Test public void privacyPolicyPageShows() throws Exception {
    run.member().logIn();
    // MainActivity opens directly on the settings screen, and the policy row is found by its
    // label.
    MainActivity main = AppRun.openOn(new SettingsScreen());
    clickText(AppRun.screen(main), main.getString(R.string.settings_privacy_policy));
    HttpURLConnection page = load(AppRun.screen(main).findViewById(R.id.content_container));
    assertEquals(200, page.getResponseCode());
    assertTrue(body(page).contains("<h1>Privacy policy</h1>"));
  }

  /** The web view's last load: its URL with the headers it sent. */
  private static HttpURLConnection load(WebView web) throws Exception {
    // The connection is only prepared here; the request goes out when the caller asks for the
    // response code or a stream.
    HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
    Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
    // The headers map is null when the page was loaded without extra headers, and then nothing is
    // added.
    if (headers != null) headers.forEach(c::setRequestProperty);
    return c;
  }

  /** A form posted to the page's own URL, as a form without an action is sent. */
  private static HttpURLConnection post(String url, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    // Redirects are not followed, so a caller sees the 303 status and its Location header itself.
    c.setInstanceFollowRedirects(false);
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    // Writing the body connects the connection; the response is read later through body or
    // getResponseCode.
    c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    return c;
  }

  private static String body(HttpURLConnection c) throws Exception {
    // getInputStream throws for statuses of 400 and up, so error pages are read from the error
    // stream instead.
    return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
  }

  private static String enc(String s) {
    return URLEncoder.encode(s, StandardCharsets.UTF_8);
  }

  /** Taps the settings row that shows the text. */
  private static void clickText(View view, String text) throws Exception {
    // Walks the tree depth first and keeps searching after a match, so every TextView showing the
    // text gets clicked; each match climbs to the nearest view, itself included, that has a click
    // listener.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      while (!view.hasOnClickListeners()) view = (View) view.getParent();
      view.performClick();
      AppRun.idle();
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
    }
  }
}
