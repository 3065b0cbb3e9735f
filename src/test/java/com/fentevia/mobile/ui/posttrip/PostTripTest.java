/*
 * Sets up a stay between the demo member as host and a second member as guest that ended days ago.
 * A post-trip push is then delivered to the app's messaging service, and the main activity is
 * opened from the notification it posts. Each test walks one branch of the post-trip flow by
 * tapping buttons and tags. It then asserts both the class of the shown screen and what the server
 * kept: the guest's references, the demo member's pending feedback on the dashboard, or the safety
 * reports.
 */
package com.fentevia.mobile.ui.posttrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.service.fcm.FcmService;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.stubs.server.Fixture;
import com.google.firebase.messaging.RemoteMessage;

import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * After a stay that ended, a post-trip push refreshes the dashboard; its notification opens the
 * "how was the stay" screen, from which the member writes a reference, says the stay did not
 * happen, or reports a safety concern.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTripTest {
  private AppRun run;
  private OtherMember olga;
  private MainActivity main;

  @Before public void stayEndedAndPushArrived() throws Exception {
    AppRun.onADeviceWithNetwork();
    run = new AppRun().member();
    olga = new OtherMember(run, "olga.other@example.org", "Olga");
    String demo = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // Olga asked to stay with the demo member last week; the demo member accepted on another device.
    String conversationId = olga.askToStay(LocalDate.now().minusDays(9), LocalDate.now().minusDays(6));
    // The acceptance is sent with a separate demo-member session, so the app under test only sees
    // the log-in that follows.
    OtherMember.call(run, "POST", "api/v2.1/users/" + demo + "/conversations/sync", OtherMember.demoToken(run),
        "{\"conversations\":[{\"id\":\"" + conversationId + "\",\"couchVisit\":{\"status\":\"accepted\","
            + "\"updateMessageBody\":\"Welcome\"}}]}");
    run.logIn();
    FcmService service = Robolectric.buildService(FcmService.class).create().get();
    // The push carries the collapse key "posttrip" and the demo member's id. The test waits for
    // the work named dashboard-sync before looking for the notification.
    service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setCollapseKey("posttrip")
        .setData(Map.of("userId", demo)).build());
    AppRun.awaitWork("dashboard-sync");
    NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    Notification shown = null;
    // Keeps the last notification on the "20_posttrip" channel; the assertion below needs at least
    // one.
    for (Notification n : shadowOf(notifications).getAllNotifications()) {
      if ("20_posttrip".equals(n.getChannelId())) shown = n;
    }
    assertNotNull("post-trip notification", shown);
    // The content intent's saved intent opens the activity the way a tap on the notification
    // would.
    main = Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
    AppRun.idle();
  }

  @After public void stop() {
    run.close();
  }

  private View screen() {
    return AppRun.screen(main);
  }

  private void tap(int id) throws Exception {
    screen().findViewById(id).performClick();
    AppRun.idle();
  }

  /**
   * Triggers a toolbar action, confirms the dialog it raises, then idles twice so that the send
   * and its reply can settle.
   */
  private void menu(int id) throws Exception {
    ((Toolbar) screen().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    AppRun.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    AppRun.idle();
  }

  private void tapTag(String name) throws Exception {
    ViewGroup tags = screen().findViewById(R.id.tags);
    // Clicks every tag whose label equals the name, then submits the tags step.
    for (int i = 0; i < tags.getChildCount(); i++) {
      if (name.equals(((TextView) tags.getChildAt(i)).getText().toString())) tags.getChildAt(i).performClick();
    }
    tap(R.id.submit_button);
  }

  private String demoDashboard() throws Exception {
    String demo = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // Reads the dashboard with a separate demo-member session, as in the setup, so the app's own
    // state takes no part in it.
    return OtherMember.call(run, "GET", "api/v3.1/users/" + demo + "/dashboard", OtherMember.demoToken(run), null)
        .toString();
  }

  @Test public void aGoodStayEndsInAReferenceTheServerKeeps() throws Exception {
    // The notification opens on the recommend step, whose yes, no and did-not-stay buttons start
    // each branch.
    assertTrue(AppRun.describe(screen()), screen() instanceof RecommendView);
    tap(R.id.yes_button);
    assertTrue(AppRun.describe(screen()), screen() instanceof TagsView);
    tapTag("friendly");
    assertTrue(AppRun.describe(screen()), screen() instanceof ReferenceView);
    ((EditText) screen().findViewById(R.id.input_text)).setText(
        "Olga was a great guest: tidy, friendly and full of stories from her travels.");
    menu(R.id.action_send);
    assertTrue(AppRun.describe(screen()), screen() instanceof ReferenceEndNotVisibleView);
    // Read back as the guest's references, the place where the server files a reference written
    // about that member.
    String references = olga.call("GET", "api/v3/users/" + olga.id + "/references", null).toString();
    assertTrue(references, references.contains("full of stories from her travels"));
  }

  /** A reference under the minimum length is not sent: the member stays on the reference step. */
  @Test public void aTooShortReferenceIsNotSent() throws Exception {
    tap(R.id.yes_button);
    tapTag("friendly");
    ((EditText) screen().findViewById(R.id.input_text)).setText("Nice stay");
    ((Toolbar) screen().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);
    AppRun.idle();
    // If the app asks for confirmation, the dialog is confirmed; either way the screen must still
    // be the reference step afterwards.
    if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
    AppRun.idle();
    assertTrue(AppRun.describe(screen()), screen() instanceof ReferenceView);
    String references = olga.call("GET", "api/v3/users/" + olga.id + "/references", null).toString();
    assertTrue(references, !references.contains("Nice stay"));
  }

  /** The server refuses the answer: the member stays on the tags step and the stay stays pending. */
  @Test public void aRefusedAnswerStaysOnTheTagsStep() throws Exception {
    run.server.failRequests("api/v2.1/postTripFeedback", 500);
    tap(R.id.yes_button);
    tapTag("friendly");
    assertTrue(AppRun.describe(screen()), screen() instanceof TagsView);
    // An empty postTripFeedbacks list would mean nothing is pending, so its absence shows the stay
    // still waits for feedback.
    assertTrue(demoDashboard(), !demoDashboard().contains("\"postTripFeedbacks\":[]"));
  }

  @Test public void aStayThatDidNotHappenLeavesTheDashboard() throws Exception {
    tap(R.id.i_did_not_button);
    assertTrue(AppRun.describe(screen()), screen() instanceof DidNotStayView);
    ((RadioButton) ((ViewGroup) screen().findViewById(R.id.radio)).getChildAt(0)).setChecked(true);
    tap(R.id.submit_button);
    assertTrue(AppRun.describe(screen()), !(screen() instanceof DidNotStayView));
    // After the answer, the dashboard's postTripFeedbacks list is empty: nothing is left pending
    // for this stay.
    assertTrue(demoDashboard(), demoDashboard().contains("\"postTripFeedbacks\":[]"));
  }

  @Test public void aSafetyConcernLeadsToAReport() throws Exception {
    tap(R.id.no_button);
    tapTag("unsafe");
    assertTrue(AppRun.describe(screen()), screen() instanceof ReportView);
    ((EditText) screen().findViewById(R.id.input_text)).setText("The host's dog bit me.");
    menu(R.id.action_send);
    assertTrue(AppRun.describe(screen()), screen() instanceof ReportEndView);
    // Exactly one report is kept, and its text is the one typed into the form.
    assertEquals(1, run.server.safetyReports().size());
    assertEquals("The host's dog bit me.", run.server.safetyReports().get(0).get("text").getAsString());
  }
}
