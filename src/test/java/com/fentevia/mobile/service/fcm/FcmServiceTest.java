package com.fentevia.mobile.service.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.google.firebase.messaging.RemoteMessage;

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
import org.robolectric.shadows.ShadowLooper;

/** Pushes reach FcmService as Firebase messaging hands them over; the push server is the test. */
@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {
  private AppRun run;
  private FcmService service;
  private NotificationManager notifications;
  private String userId;

  @Before public void signIn() throws Exception {
    AppRun.onADeviceWithNetwork();
    run = new AppRun();
    run.member().logIn();
    CsApp app = (CsApp) RuntimeEnvironment.getApplication();
    userId = app.getCsAccount().getUserId();
    service = Robolectric.buildService(FcmService.class).create().get();
    notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @After public void stop() {
    run.close();
  }

  /** The post-trip push refreshes the dashboard and the account through WorkManager, as scheduled. */
  @Test public void aPostTripPushRunsTheDashboardAndAccountWorkers() throws Exception {
    service.onMessageReceived(push("posttrip", Map.of("userId", userId)));
    WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
    for (String name : new String[] {"dashboard-sync", "account-refresh"}) {
      WorkInfo.State state = null;
      for (int i = 0; i < 100 && state != WorkInfo.State.SUCCEEDED; i++) {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        List<WorkInfo> infos = work.getWorkInfosForUniqueWork(name).get();
        state = infos.isEmpty() ? null : infos.get(0).getState();
      }
      assertEquals(name, WorkInfo.State.SUCCEEDED, state);
    }
  }

  private static RemoteMessage push(String collapseKey, Map<String, String> data) {
    return new RemoteMessage.Builder("app@fcm").setCollapseKey(collapseKey).setData(data).build();
  }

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
    service.onMessageReceived(push(null, generic(userId)));
    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    assertEquals(1, shown.size());
    assertTrue(shadowOf(shown.get(0)).getContentTitle().toString().endsWith("New reference"));
  }

  @Test public void aPushForSomeoneElseOrOfAnUnknownTypeShowsNothing() {
    service.onMessageReceived(push(null, generic("someone-else")));
    Map<String, String> unknown = generic(userId);
    unknown.put("type", "no-such-type");
    service.onMessageReceived(push(null, unknown));
    assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
  }
}
