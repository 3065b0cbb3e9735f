package com.fentevia.mobile.ui.profile.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;
import com.google.android.gms.wallet.PaymentData;
import com.google.gson.JsonObject;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.applicant.ApplicantActivity;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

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

  /** A load error, then Retry: the reloaded page's progress shows again and its end hides the bar. */
  @Test public void aRetriedVerificationPageFollowsItsProgress() throws Exception {
    View webView = open(new GetVerifiedScreen()).findViewById(R.id.cs_web_view);
    WebView web = webView.findViewById(R.id.content_container);
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
    shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "no connection",
        shadowOf(web).getLastLoadedUrl());
    webView.findViewById(R.id.error_content_container).performClick();
    AppRun.idle();
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    assertEquals(View.GONE, webView.findViewById(R.id.progress).getVisibility());
  }

  /** The page's success hook shows the member as verified; its button goes on to phone verification. */
  @Test public void aSucceededVerificationShowsTheMember() throws Exception {
    View getVerified = open(new GetVerifiedScreen());
    pageCalls(getVerified, "verificationSucceeded?currency=USD&value=20");
    awaitScreen("VerificationSuccessView");
    assertEquals("Dana D.", ((TextView) current().findViewById(R.id.name)).getText().toString());
    click(R.id.phone_verified_button);
    awaitScreen("PhoneVerificationEntryView");
  }

  /** Later on the success page leaves it for the screen below, without phone verification. */
  @Test public void laterOnTheSuccessPageLeavesIt() throws Exception {
    View getVerified = open(new GetVerifiedScreen());
    pageCalls(getVerified, "verificationSucceeded?currency=USD&value=20");
    awaitScreen("VerificationSuccessView");
    click(R.id.later_button);
    awaitScreen("DashboardView");
  }

  /** The dashboard's phone verification row opens phone verification (the module is in the build). */
  @Test public void theDashboardsPhoneRowOpensPhoneVerification() throws Exception {
    main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication()))
        .setup().get();
    AppRun.idle();
    androidx.recyclerview.widget.RecyclerView list = current().findViewById(R.id.dashboard_recyclerview);
    java.util.List<com.fentevia.mobile.ui.dashboard.DashboardRow> rows =
        ((com.fentevia.mobile.ui.dashboard.DashboardAdapter) list.getAdapter()).getCurrentList();
    int row = 0;
    while (rows.get(row).getViewType() != com.fentevia.mobile.ui.dashboard.DashboardRow.ViewType.GET_PHONE_VERIFIED) row++;
    list.scrollToPosition(row);
    AppRun.idle();
    list.findViewHolderForAdapterPosition(row).itemView.performClick();
    awaitScreen("PhoneVerificationEntryView");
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

  /** A Google Pay token that the server declines: the payment's progress shows while it is sent, then its error. */
  @Test public void aDeclinedGooglePaymentShowsItsProgressThenItsError() throws Exception {
    View getVerified = open(new GetVerifiedScreen());
    pageCalls(getVerified, "verificationGooglePay?currency=USD&amount=20");
    awaitScreen("GetVerifiedGooglePayView");
    GetVerifiedGooglePayView pay = (GetVerifiedGooglePayView) current();
    Intent paid = new Intent();
    PaymentData.fromJson("{\"paymentMethodData\":{\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok_1\"}}}")
        .putIntoIntent(paid);
    run.server.hold("api/v3.2/verification/googlePay");
    try {
      main.onActivityResult(2000, Activity.RESULT_OK, paid);
      AppRun.idle();
      assertTrue("progress while paying", pay.mainPresenter.isProgressShowing());
    } finally {
      run.server.release("api/v3.2/verification/googlePay");
    }
    AppRun.await(main.getWindow().getDecorView(), "progress gone", 100, () -> !pay.mainPresenter.isProgressShowing());
    assertTrue(AppRun.describe(main.getWindow().getDecorView()), AppRun.describe(main.getWindow().getDecorView())
        .contains(main.getString(R.string.getverified_google_pay_error)));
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

  /** Idles the main looper until [done] holds (the capture flow's timers run in real time). */
  private static void until(java.util.function.BooleanSupplier done, String what) throws Exception {
    for (int i = 0; i < 60 && !done.getAsBoolean(); i++) AppRun.idle();
    assertTrue(what, done.getAsBoolean());
  }

  private static void clickSdk(Activity a, int id) throws Exception {
    until(() -> a.findViewById(id) != null && a.findViewById(id).isShown(), "view " + a.getResources().getResourceEntryName(id));
    a.findViewById(id).performClick();
    AppRun.idle();
  }

  private static void typeSdk(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** Hands [child]'s result to [parent] as the platform does when it finishes. */
  private static void returnResult(Activity parent, Intent request, Activity child) throws Exception {
    until(child::isFinishing, child.getClass().getSimpleName() + " finishes");
    shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    AppRun.idle();
  }

  /** Opens the ID screen and taps verify: the SDK's flow host starts and opens the applicant form. */
  private ApplicantActivity startIdFlow() throws Exception {
    open(new IdVerificationScreen());
    assertEquals("IdVerificationView", screenName());
    assertTrue("Verify is enabled", current().findViewById(R.id.verify_code_button).isEnabled());
    click(R.id.verify_code_button);
    sdkFlow = AppRun.awaitNextActivity(main);
    flow = Robolectric.buildActivity(IxsafenActivity.class, sdkFlow).setup().get();
    applicantRequest = shadowOf(flow).getNextStartedActivityForResult().intent;
    ApplicantActivity applicant = Robolectric.buildActivity(ApplicantActivity.class, applicantRequest).setup().get();
    AppRun.idle();
    return applicant;
  }

  /** The applicant's name, date of birth and address, each form sent with its next button. */
  private static void fillInTheApplicant(ApplicantActivity applicant) throws Exception {
    typeSdk(applicant, R.id.firstName, "Dana");
    typeSdk(applicant, R.id.lastName, "Miller");
    clickSdk(applicant, R.id.birthdate);
    ((DatePickerDialog.OnDateSetListener) applicant.getSupportFragmentManager().findFragmentByTag("datePicker"))
        .onDateSet(null, 1990, 0, 15);
    clickSdk(applicant, R.id.next);
    until(() -> applicant.findViewById(R.id.street) != null, "address form");
    typeSdk(applicant, R.id.street, "Baker Street");
    typeSdk(applicant, R.id.townCity, "London");
    typeSdk(applicant, R.id.zipPostalCode, "NW1 6XE");
    clickSdk(applicant, R.id.next);
  }

  private Intent sdkFlow;
  private Intent applicantRequest;
  private IxsafenActivity flow;

  /**
   * The SDK's whole flow from the ID screen: the applicant's name and address, the document type,
   * the document capture (camera stand-in) uploaded to the SDK's service stand-in, the final
   * screen; back in the app the applicant goes to the server and the completed screen shows.
   */
  @Test public void idVerificationRunsTheSdkFlowToTheCompletedScreen() throws Exception {
    ApplicantActivity applicant = startIdFlow();
    fillInTheApplicant(applicant);
    returnResult(flow, applicantRequest, applicant);

    clickSdk(flow, R.id.identityCard);
    Intent captureRequest = shadowOf(flow).getNextStartedActivityForResult().intent;
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // The device's free storage (1 GiB): the video capture stops when it runs short.
    ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 19, 1 << 18, 1 << 18);
    Activity capture = Robolectric.buildActivity(LivenessFlowStartActivity.class, captureRequest).setup().get();
    clickSdk(capture, R.id.btnAction);        // the capture info: start
    clickSdk(capture, R.id.btnCaptureAction); // the front: picture, then the video starts
    clickSdk(capture, R.id.btnCaptureAction); // the back, after the started check
    clickSdk(capture, R.id.btnConfirm);       // after the stop check: the end picture; upload
    returnResult(flow, captureRequest, capture);

    clickSdk(flow, R.id.submit);
    returnResult(main, sdkFlow, flow);
    awaitScreen("IdVerificationCompletedView");
    assertEquals("pending", run.server.verificationStatus(userId, "identityStatus"));
    JsonObject checked = run.server.idApplicant(userId);
    assertEquals("Miller", checked.get("last_name").getAsString());
    assertEquals(1, checked.getAsJsonArray("_documents").size());
  }

  /** The identity card's capture intro: its header once, no second line repeating it. */
  @Test public void theCardCaptureIntroShowsItsHeaderOnce() throws Exception {
    ApplicantActivity applicant = startIdFlow();
    fillInTheApplicant(applicant);
    returnResult(flow, applicantRequest, applicant);
    clickSdk(flow, R.id.identityCard);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity capture = Robolectric.buildActivity(LivenessFlowStartActivity.class,
        shadowOf(flow).getNextStartedActivityForResult().intent).setup().get();
    until(() -> capture.findViewById(R.id.btnAction) != null && capture.findViewById(R.id.btnAction).isShown(), "intro");
    ViewGroup texts = capture.findViewById(R.id.overlayTextContainer);
    assertEquals(capture.getString(R.string.ixsafen_doc_video_capture_header), ((TextView) texts.getChildAt(0)).getText().toString());
    assertTrue("second line hidden", !texts.getChildAt(1).isShown());
  }

  /** Leaving the SDK on its first form: the app stays on the ID screen and nothing is sent. */
  @Test public void leavingTheSdkSendsNoIdVerification() throws Exception {
    ApplicantActivity applicant = startIdFlow();
    applicant.onBackPressed();
    returnResult(flow, applicantRequest, applicant);
    returnResult(main, sdkFlow, flow);
    for (int i = 0; i < 5; i++) AppRun.idle();
    assertEquals("IdVerificationView", screenName());
    assertEquals(null, run.server.idApplicant(userId));
    assertTrue(!"pending".equals(run.server.verificationStatus(userId, "identityStatus")));
  }
}
