/*
 * Signs a member in, creates FcmService as a plain service, and passes it RemoteMessage objects
 * built the way Firebase delivers them. Each test checks an effect: workers run for a post-trip
 * push, or a single notification whose content intent names the screen to open. A shadow that
 * reports Play services as available lets token tests place a token in Firebase's own store and
 * call onNewToken. The tests then check what the stub server and the session preferences recorded.
 */
package com.fentevia.mobile.service.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.dashboard.DashboardScreen;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.hangout.HangoutChatScreen;
import com.fentevia.mobile.ui.hangout.HangoutsScreen;
import com.fentevia.stubs.server.Fixture;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/** Pushes reach FcmService as Firebase messaging hands them over; the push server is the test. */
@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {
  private AppRun run;
  private FcmService service;
  private NotificationManager notifications;
  /**
   * The signed-in member's id; pushes carry it, and the service acts only on pushes whose userId
   * matches.
   */
  private String userId;

  @Before public void signIn() throws Exception {
    AppRun.onADeviceWithNetwork();
    run = new AppRun();
    run.member().logIn();
    CsApp app = (CsApp) RuntimeEnvironment.getApplication();
    userId = app.getCsAccount().getUserId();
    // Built directly instead of being started by the system, so each test calls onMessageReceived
    // or onNewToken itself.
    service = Robolectric.buildService(FcmService.class).create().get();
    notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @After public void stop() {
    run.close();
  }

  /** The post-trip push refreshes the dashboard, the account and the remote config through WorkManager. */
  @Test public void aPostTripPushRunsTheDashboardAndAccountWorkers() throws Exception {
    // The collapse key selects the post-trip handling; the data holds only the member's id.
    service.onMessageReceived(push("posttrip", Map.of("userId", userId)));
    for (String name : new String[] {"dashboard-sync", "account-refresh"}) {
      assertEquals(name, WorkInfo.State.SUCCEEDED, AppRun.awaitWork(name));
    }
    WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
    // The remote config fetch runs too; its result is Firebase's (placeholder project), so only the run is checked.
    List<WorkInfo> config = work.getWorkInfosForUniqueWork("remote-config-fetch").get();
    // Waits until the fetch has at least one run attempt or has finished, for at most 100 polls of
    // 100 ms.
    for (int i = 0; i < 100 && config.get(0).getRunAttemptCount() == 0 && !config.get(0).getState().isFinished(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
      config = work.getWorkInfosForUniqueWork("remote-config-fetch").get();
    }
    assertTrue(config.get(0).toString(), config.get(0).getRunAttemptCount() > 0 || config.get(0).getState().isFinished());
  }

  /**
   * The sender string only fills the builder's required argument. A null collapse key leaves the
   * message type to the "type" data field.
   */
  private static RemoteMessage push(String collapseKey, Map<String, String> data) {
    return new RemoteMessage.Builder("app@fcm").setCollapseKey(collapseKey).setData(data).build();
  }

  /**
   * A generic push for the given user. Each test overrides the fields it is about; the image
   * points at the stub server so it can be fetched.
   */
  private Map<String, String> generic(String forUser) {
    Map<String, String> data = new HashMap<>();
    data.put("userId", forUser);
    data.put("type", "generic");
    data.put("channel", "90_other");
    data.put("priority", "high");
    data.put("title", "New reference");
    data.put("content", "Someone wrote about you");
    data.put("action", "viewProfile");
    data.put("actionParam", forUser);
    data.put("image", run.server.url() + "images/reference.png");
    return data;
  }

  @Test public void aGenericPushBecomesTheAppsNotification() {
    // The notification is expected right after the call, with no idling, so this path shows it
    // synchronously.
    service.onMessageReceived(push(null, generic(userId)));
    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    assertEquals(1, shown.size());
    assertTrue(shadowOf(shown.get(0)).getContentTitle().toString().endsWith("New reference"));
  }

  @Test public void aPushForSomeoneElseOrOfAnUnknownTypeShowsNothing() {
    // Neither push may show anything: one is for another user, the other has an unknown type with
    // the right user.
    service.onMessageReceived(push(null, generic("someone-else")));
    Map<String, String> unknown = generic(userId);
    unknown.put("type", "no-such-type");
    service.onMessageReceived(push(null, unknown));
    assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
  }

  /** The pushed event becomes the app's notification, which opens the event's details. */
  @Test public void anEventPushOpensTheEvent() throws Exception {
    String eventId = run.server.addEvent("Cooking class", run.server.userIdByEmail(Fixture.DEMO_EMAIL), "place.berlin", 2);
    Map<String, String> data = generic(userId);
    data.put("action", "viewEvent");
    data.put("actionParam", eventId);
    service.onMessageReceived(push(null, data));
    Intent opens = shownIntent();
    // The event id goes into the screen extra; opening it in MainActivity then has to load the
    // title from the server.
    assertEquals(eventId, ((EventDetailsScreen) opens.getParcelableExtra(MainActivity.EXTRA_SCREEN)).data.eventId);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, opens).setup().get();
    // Waits up to about 5 seconds for the event details to render the title.
    for (int i = 0; i < 50 && !AppRun.describe(AppRun.screen(main)).contains("Cooking class"); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(AppRun.describe(AppRun.screen(main)), AppRun.describe(AppRun.screen(main)).contains("Cooking class"));
  }

  /** A message in a hangout becomes the app's notification, which opens that hangout's chat. */
  @Test public void aHangoutMessagePushOpensTheChat() {
    Map<String, String> data = new HashMap<>();
    data.put("userId", userId);
    // The counts and the "several" flag go into the notification; the test only checks that the
    // hangout id reaches HangoutChatScreen.
    data.put("unreadMessageCount", "2");
    data.put("unreadRequestCount", "0");
    data.put("several", "false");
    data.put("hangoutId", "hangout-7");
    data.put("title", "Picnic crew");
    data.put("subtitle", "Jonas: see you there");
    service.onMessageReceived(push("hangout_message", data));
    Intent opens = shownIntent();
    assertEquals("hangout-7", ((HangoutChatScreen) opens.getParcelableExtra(MainActivity.EXTRA_SCREEN)).hangoutId);
  }

  private Intent shownIntent() {
    // Exactly one notification must exist; its saved intent is what tapping it would start.
    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    assertEquals(1, shown.size());
    return shadowOf(shown.get(0).contentIntent).getSavedIntent();
  }

  /** A device with Play services, which the FCM registration asks for (a device feature). */
  @Implements(GoogleApiAvailability.class)
  public static class PlayServicesOnDevice {
    @Implementation public int isGooglePlayServicesAvailable(Context context) {
      // Reports Play services as present, which the registration path requires.
      return ConnectionResult.SUCCESS;
    }
  }

  /**
   * A refreshed token is registered at the API through FcmRegistrationWorker: the token that Play
   * services issued is in Firebase messaging's store when Firebase hands it to onNewToken.
   */
  @Config(shadows = PlayServicesOnDevice.class)
  @Test public void aNewTokenIsRegisteredAtTheServer() throws Exception {
    assertEquals(WorkInfo.State.SUCCEEDED, refreshToken("token-from-play-services"));
    // The token must reach the server's device list and be kept in the session preferences.
    assertEquals(List.of("token-from-play-services"), run.server.devicesOf(userId));
    assertEquals("token-from-play-services", registered());
  }

  /** A server error keeps no token, and the registration worker is run again later. */
  @Config(shadows = PlayServicesOnDevice.class)
  @Test public void aTokenTheServerRefusesIsNotKeptAndTriedAgain() throws Exception {
    // Registration replies 500, so the worker ends ENQUEUED for a retry and nothing is stored
    // locally or on the server.
    run.server.failRequests("api/v2.1/users/" + userId + "/registerDevice", 500);
    assertEquals(WorkInfo.State.ENQUEUED, refreshToken("token-from-play-services"));
    assertTrue(run.server.devicesOf(userId).isEmpty());
    assertEquals(null, registered());
  }

  private String registered() {
    // Reads the stored instance id, or null when registration did not succeed.
    return RuntimeEnvironment.getApplication().getSharedPreferences("sessionPrefsV5", 0).getString("gcmInstanceId", null);
  }

  /** Puts the token into Firebase messaging's store, hands it to onNewToken and lets the registration run once; gives its state. */
  private WorkInfo.State refreshToken(String token) throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // These Firebase classes are reached by name and reflection, with setAccessible on each member
    // used, so the token can be saved where Firebase's own lookup reads it.
    Class<?> store = Class.forName("com.google.firebase.iid.Store");
    Class<?> metadata = Class.forName("com.google.firebase.iid.Metadata");
    Constructor<?> newStore = store.getConstructor(Context.class);
    Constructor<?> newMetadata = metadata.getDeclaredConstructor(Context.class);
    newStore.setAccessible(true);
    newMetadata.setAccessible(true);
    Method sender = metadata.getDeclaredMethod("getDefaultSenderId", FirebaseApp.class);
    Method version = metadata.getDeclaredMethod("getAppVersionCode");
    Method save = store.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class, String.class);
    sender.setAccessible(true);
    version.setAccessible(true);
    save.setAccessible(true);
    // The token is saved under the default sender id and the current app version code that
    // Firebase reads back when it looks the token up.
    save.invoke(newStore.newInstance(app), "", sender.invoke(null, FirebaseApp.getInstance()), "*",
        token, version.invoke(newMetadata.newInstance(app)));

    service.onNewToken(token);
    // Polls every 100 ms until a run attempt has finished, or gives up after 300 polls, about 30
    // seconds, and returns the state seen then.
    for (int i = 0; ; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
      WorkInfo info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("fcm-registration").get().get(0);
      // A run attempt count above zero with the state no longer RUNNING means one run has
      // finished; this yields SUCCEEDED, or ENQUEUED when a retry is pending.
      if (i == 300 || info.getRunAttemptCount() > 0 && info.getState() != WorkInfo.State.RUNNING) return info.getState();
    }
  }

  /** Hangout requests become one notification that opens the hangouts. */
  @Test public void aHangoutRequestPushOpensTheHangouts() {
    // Two requests are pending, but they must show as one notification that opens the hangouts
    // list.
    service.onMessageReceived(push("hangout_request", Map.of("userId", userId, "total", "2")));
    assertTrue(shownIntent().getParcelableExtra(MainActivity.EXTRA_SCREEN) instanceof HangoutsScreen);
  }

  /** A generic push for the dashboard becomes the app's notification, which opens the dashboard. */
  @Test public void aDashboardPushOpensTheDashboard() {
    Map<String, String> data = generic(userId);
    data.put("action", "viewDashboard");
    // viewDashboard takes no parameter, so the one the generic push adds is removed.
    data.remove("actionParam");
    service.onMessageReceived(push(null, data));
    assertTrue(shownIntent().getParcelableExtra(MainActivity.EXTRA_SCREEN) instanceof DashboardScreen);
  }

  /** Braze pushes go through the app's Braze notification factory: shown for the member only. */
  @Test public void aBrazePushShowsForTheMemberOnly() throws Exception {
    // The push for another user comes first, so a single shown notification proves it was filtered
    // out and not just overwritten.
    service.onMessageReceived(push(null, braze("Not for you", "someone-else")));
    service.onMessageReceived(push(null, braze("Your trip starts soon", userId)));
    // These pushes are shown off the main thread, so the test waits up to about 5 seconds and then
    // idles once more so a late second notification would still be counted.
    for (int i = 0; i < 50 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    AppRun.idle();
    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Your trip starts soon", shadowOf(shown.get(0)).getContentTitle().toString());
  }

  /** A push as Braze's server sends it: its own marker, title, text and the campaign's extras. */
  private static Map<String, String> braze(String title, String forUser) {
    // "_ab" marks the push for the separate factory; the campaign extras are a JSON string holding
    // the user id that the member check compares.
    return Map.of("_ab", "true", "t", title, "a", "Open the app to see more",
        "extra", "{\"user_id\":\"" + forUser + "\"}");
  }
}
