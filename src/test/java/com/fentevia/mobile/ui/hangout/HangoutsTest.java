package com.fentevia.mobile.ui.hangout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.service.fcm.FcmService;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HangoutsTest {
  private AppRun run;
  private MainActivity main;
  private String me;
  private String jonas;

  @Before public void setUp() throws Exception {
    run = new AppRun().member();
    me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    jonas = run.server.addHangingOutMember("Jonas", "Coffee by the river", "place.berlin");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    run.server.placeMemberAt(me, "place.berlin");
  }

  /** Logs in and opens the hangouts screen in the mode, as MainActivity's hangouts intent does. */
  private void open(HangoutsScreen.Mode mode) throws Exception {
    run.logIn();
    main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.createHangoutsIntent(RuntimeEnvironment.getApplication(), mode)).setup().get();
    AppRun.idle();
  }

  @After public void tearDown() {
    run.close();
  }

  private View root() {
    return main.getWindow().getDecorView();
  }

  @SuppressWarnings("unchecked")
  private <T extends View> T view(int id) {
    return (T) root().findViewById(id);
  }

  private void await(String what, BooleanSupplier done) throws InterruptedException {
    AppRun.await(root(), what, 100, done);
  }

  private JsonObject myStatus() {
    return run.server.userById(me).getAsJsonObject("hangoutStatus");
  }

  /** The status sheet sends the title the member types; the server holds it. */
  @Test public void statusTitleReachesServer() throws Exception {
    open(HangoutsScreen.Mode.AVAILABLE);
    await("status sheet", () -> view(R.id.title_input) != null);
    ((EditText) view(R.id.title_input)).setText("Museum tour");
    view(R.id.update_status).performClick();
    await("title at the server", () -> "Museum tour".equals(myStatus().get("title").getAsString()));
  }

  /** Where the text view showing [text] is on screen, from the top; -1: none. */
  private int top(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      int[] at = new int[2];
      v.getLocationOnScreen(at);
      return at[1];
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      int found = top(((ViewGroup) v).getChildAt(i), text);
      if (found >= 0) return found;
    }
    return -1;
  }

  /**
   * My hangouts tab: the joined hangout opens its chat, where a message reaches the server, leaves
   * the field and shows below Jonas's older one.
   */
  @Test public void chatInJoinedHangout() throws Exception {
    run.server.say(jonas, run.server.addHangout("Picnic crew", jonas, me), "Hi all");
    open(HangoutsScreen.Mode.MY_HANGOUT);
    await("joined hangout listed", () -> AppRun.describe(root()).contains("Picnic crew"));
    view(R.id.card_view).performClick();
    await("chat screen", () -> view(R.id.message_field) != null);
    ((EditText) view(R.id.message_field)).setText("See you at noon");
    view(R.id.btn_send).performClick();
    await("message at the server", () -> run.server.hangoutByTitle("Picnic crew")
        .getAsJsonArray("_comments").toString().contains("See you at noon"));
    assertEquals("", ((EditText) view(R.id.message_field)).getText().toString());
    await("message shown below the older one", () -> top(root(), "See you at noon") > top(root(), "Hi all")
        && top(root(), "Hi all") >= 0);
  }

  /** A member asks to join my hangout: its chat shows the request, and accepting it adds the member, as the chat says. */
  @Test public void chatRequestAccepted() throws Exception {
    String mia = run.server.addMember("Mia", "place.berlin");
    run.server.askToJoin(mia, run.server.addHangout("Picnic crew", jonas, me));
    open(HangoutsScreen.Mode.MY_HANGOUT);
    await("joined hangout listed", () -> AppRun.describe(root()).contains("Picnic crew"));
    view(R.id.card_view).performClick();
    await("request in the chat", () -> view(R.id.btn_accept) != null && view(R.id.btn_accept).isShown());
    view(R.id.btn_accept).performClick();
    await("Mia in the hangout", () -> run.server.hangoutByTitle("Picnic crew")
        .getAsJsonArray("_participants").toString().contains(mia));
    await("the chat says Mia joined", () -> AppRun.describe(root()).contains("Mia T. joined the hangout"));
  }

  /** The device's last known position, as the platform's location manager gives it. */
  private void deviceAt(double lat, double lng) {
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(lat);
    here.setLongitude(lng);
    here.setAccuracy(25);
    here.setTime(System.currentTimeMillis());
    here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }

  private boolean available() {
    return myStatus() != null && myStatus().get("enabled").getAsBoolean();
  }

  /**
   * The switch turns hangouts on: the device's position goes to the server with the status, the
   * explore tab lists who hangs out nearby (1.5 km, 0.9 mi away), and its button asks them to hang
   * out; after that the row is still theirs to ask, not an invitation to answer.
   */
  @Test public void switchOnSendsDevicePosition() throws Exception {
    deviceAt(52.51, 13.39);
    open(HangoutsScreen.Mode.AVAILABLE);
    view(R.id.hangouts_availability_switch).performClick();
    await("status with the position at the server", () -> available()
        && run.server.userById(me).getAsJsonObject("lastKnownLocation").get("lat").getAsDouble() == 52.51);
    String distance = main.getString(R.string.explore_hangout_item_distance_meter_imperial, "0.9");
    await("explore list", () -> AppRun.describe(root()).contains("Coffee by the river")
        && AppRun.describe(root()).contains(distance));
    long searches = searches();
    view(R.id.button).performClick();
    await("request to hang out with Jonas at the server", () -> run.server.hangoutRequests().stream()
        .anyMatch(q -> jonas.equals(q.get("typeId").getAsString()) && "pending".equals(q.get("status").getAsString())));
    await("list loaded again", () -> searches() > searches);
    AppRun.idle();
    assertNull(view(R.id.actionAccept));
    assertTrue(view(R.id.button).isShown());
  }

  private long searches() {
    return run.server.requests().stream().filter(q -> q.startsWith("GET api/v3.1/hangouts/search")).count();
  }

  /** With the device's location off, turning hangouts on stops at the settings check: an error shows, the status stays off. */
  @Test public void switchOnWithLocationOff() throws Exception {
    LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    open(HangoutsScreen.Mode.AVAILABLE);
    view(R.id.hangouts_availability_switch).performClick();
    String error = main.getString(R.string.hangout_splash_retrieving_location_error);
    await("location error", () -> AppRun.describe(root()).contains(error));
    assertFalse(available());
  }

  /** A status change runs HangoutWorker: the ongoing "available" notification comes, and goes when switched off. */
  @Test public void workerShowsAvailability() throws Exception {
    AppRun.onADeviceWithNetwork();
    deviceAt(52.51, 13.39);
    open(HangoutsScreen.Mode.AVAILABLE);
    NotificationManager notifications = main.getSystemService(NotificationManager.class);
    view(R.id.hangouts_availability_switch).performClick();
    await("available notification", () -> shadowOf(notifications).getNotification(10001) != null);
    view(R.id.hangouts_availability_switch).performClick();
    await("status off and notification gone", () -> !available()
        && shadowOf(notifications).getNotification(10001) == null);
  }

  /** Hands a push to the app's messaging service as Firebase does; the notification it shows under [id]. */
  private Notification push(String kind, Map<String, String> data, int id) {
    Robolectric.buildService(FcmService.class).create().get().onMessageReceived(
        new RemoteMessage.Builder("app@fcm").setCollapseKey(kind).setData(data).build());
    return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
        .getNotification(id);
  }

  /** A push of a request to hang out becomes the app's notification, which opens the hangouts screen. */
  @Test public void requestPushOpensHangouts() throws Exception {
    run.logIn();
    Notification shown = push("hangout_request", Map.of("userId", me, "total", "1", "name", "Jonas"), 10004);
    assertTrue(shadowOf(shown).getContentTitle().toString().endsWith("Jonas"));
    main = Robolectric.buildActivity(MainActivity.class,
        shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
    await("hangouts screen", () -> view(R.id.hangouts_pager) != null);
  }

  /** A hangout message push becomes the app's notification, which opens that hangout's chat with the message. */
  @Test public void messagePushOpensTheChat() throws Exception {
    String picnic = run.server.addHangout("Picnic crew", jonas, me);
    run.server.say(jonas, picnic, "See you at noon");
    run.logIn();
    Map<String, String> data = new HashMap<>(Map.of("userId", me, "unreadMessageCount", "1",
        "unreadRequestCount", "0", "several", "false", "hangoutId", picnic, "title", "Picnic crew",
        "subtitle", "Jonas: see you at noon"));
    Notification shown = push("hangout_message", data, 10003);
    assertTrue(shadowOf(shown).getContentTitle().toString().endsWith("Picnic crew"));
    main = Robolectric.buildActivity(MainActivity.class,
        shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
    await("chat of the hangout with Jonas's message", () -> view(R.id.message_field) != null
        && AppRun.describe(root()).contains("Picnic crew") && AppRun.describe(root()).contains("See you at noon"));
  }
}
