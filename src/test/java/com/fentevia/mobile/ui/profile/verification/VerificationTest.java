package com.fentevia.mobile.ui.profile.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;
import com.ixsafen.android.sdk.capture.ui.applicant.ApplicantActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The verification screens, reached from the main activity as the app does, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
  private AppRun run;
  private String userId;
  private MainActivity main;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    userId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  /** Opens the main activity on [screen] through the SCREEN extra that the app's intents carry. */
  private View open(Parcelable screen) throws Exception {
    main = AppRun.openOn(screen);
    return current();
  }

  private View current() {
    return AppRun.screen(main);
  }

  private String screenName() {
    return current().getClass().getSimpleName();
  }

  private void awaitScreen(String name) throws Exception {
    for (int i = 0; i < 30 && !name.equals(screenName()); i++) AppRun.idle();
    assertEquals(AppRun.describe(current()), name, screenName());
  }

  /** A hook that the verification page calls (csapp:///hook?query). */
  private void pageCalls(View getVerified, String hook) {
    WebView web = getVerified.findViewById(R.id.cs_web_view).findViewById(R.id.content_container);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "csapp:///" + hook);
  }

  private void type(int id, String text) {
    ((EditText) current().findViewById(id)).setText(text);
  }

  private void click(int id) throws Exception {
    current().findViewById(id).performClick();
    AppRun.idle();
  }

  @Test public void getVerifiedLoadsTheVerificationPage() throws Exception {
    View screen = open(new GetVerifiedScreen());
    assertEquals("GetVerifiedView", screenName());
    WebView web = screen.findViewById(R.id.cs_web_view).findViewById(R.id.content_container);
    String url = shadowOf(web).getLastLoadedUrl();
    assertTrue(url, url.contains("/pages/verify"));
  }

  /** Sends the member's phone number from the entry screen; the server "texts" a code. */
  private void sendPhoneNumber() throws Exception {
    open(new PhoneVerificationEntryScreen());
    assertEquals("PhoneVerificationEntryView", screenName());
    type(R.id.country_code_edit_text, "1");
    type(R.id.phone_number_edit_text, "2025550143");
    click(R.id.send_button);
    awaitScreen("PhoneVerificationCodeEntryView");
  }

  @Test public void phoneVerificationWithTheSmsCode() throws Exception {
    sendPhoneNumber();
    type(R.id.sms_code_edit_text, run.server.lastSmsCode(userId));
    click(R.id.verify_code_button);
    awaitScreen("PhoneVerificationCompletedView");
    assertEquals("yes", run.server.verificationStatus(userId, "phoneNumberStatus"));
  }

  @Test public void googlePayWithoutPaymentPaysNothing() throws Exception {
    View getVerified = open(new GetVerifiedScreen());
    pageCalls(getVerified, "verificationGooglePay?currency=USD&amount=20");
    awaitScreen("GetVerifiedGooglePayView");
    assertEquals("$20.00", ((TextView) current().findViewById(R.id.price_text)).getText().toString());
    click(R.id.google_pay_button);
    assertEquals("GetVerifiedGooglePayView", screenName());
    assertEquals("false", run.server.verificationStatus(userId, "isPaid"));
  }

  @Test public void aWrongSmsCodeLeavesThePhoneUnverified() throws Exception {
    sendPhoneNumber();
    String code = run.server.lastSmsCode(userId);
    type(R.id.sms_code_edit_text, code.equals("000000") ? "111111" : "000000");
    click(R.id.verify_code_button);
    for (int i = 0; i < 10; i++) AppRun.idle();
    assertEquals("PhoneVerificationCodeEntryView", screenName());
    assertTrue(AppRun.describe(main.getWindow().getDecorView()), AppRun.describe(main.getWindow().getDecorView())
        .contains(main.getString(R.string.phone_verification_code_entry_submit_invalid_code_error)));
    assertEquals("pending", run.server.verificationStatus(userId, "phoneNumberStatus"));
  }

  /** The server refuses a second phone verification; the entry screen says so. */
  @Test public void aVerifiedPhoneIsRefusedByTheServer() throws Exception {
    sendPhoneNumber();
    type(R.id.sms_code_edit_text, run.server.lastSmsCode(userId));
    click(R.id.verify_code_button);
    awaitScreen("PhoneVerificationCompletedView");
    open(new PhoneVerificationEntryScreen());
    type(R.id.country_code_edit_text, "1");
    type(R.id.phone_number_edit_text, "2025550143");
    click(R.id.send_button);
    for (int i = 0; i < 10; i++) AppRun.idle();
    assertEquals("PhoneVerificationEntryView", screenName());
    assertTrue(AppRun.describe(main.getWindow().getDecorView()).contains(
        main.getString(R.string.phone_verification_entry_submit_already_verified_error)));
  }

  /** The ID screen starts the SDK's flow, which opens on its applicant name form. */
  @Test public void idVerificationStartsTheSdk() throws Exception {
    open(new IdVerificationScreen());
    assertEquals("IdVerificationView", screenName());
    click(R.id.verify_code_button);
    Intent sdk = AppRun.awaitNextActivity(main);
    assertEquals(ApplicantActivity.class.getName(), sdk.getComponent().getClassName());
    Activity applicant = Robolectric.buildActivity(ApplicantActivity.class, sdk).setup().get();
    AppRun.idle();
    assertNotNull(applicant.findViewById(com.ixsafen.android.sdk.capture.R.id.firstName));
  }
}
