/*
 * Logs a member in against the stub server, adds an event the member attends, and opens the
 * attending list through its app link. Loading that list schedules one reminder alarm per event.
 * The first test fires the alarm and checks that the resulting notification opens that event's
 * details. The second cancels the event from another device and checks that the alarm is gone
 * after the list loads again.
 */
package com.fentevia.mobile.service.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.stubs.server.Fixture;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** My events set a reminder alarm per event; when it fires, the reminder becomes the app's notification. */
@RunWith(RobolectricTestRunner.class)
public class EventReminderTest {
  private AppRun run;

  @Before public void logIn() throws Exception {
    run = new AppRun().member();
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  private ShadowAlarmManager alarms() {
    // Read fresh on each call so that every poll sees the current set of scheduled alarms.
    return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
  }

  /** Opens my events through their app link and waits until the alarms are [count]. */
  private void openMyEvents(int count) throws Exception {
    // An app link intent, so the activity reaches my events through its link handling, not by
    // constructing a screen.
    Intent attending = MainActivity.createIntent(RuntimeEnvironment.getApplication())
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.travelapp.example/events/attending"));
    Robolectric.buildActivity(MainActivity.class, attending).setup();
    // Polls up to 50 times at 100 ms, about 5 seconds, because the list loads off the main thread
    // before alarms are set.
    for (int i = 0; i < 50 && alarms().getScheduledAlarms().size() != count; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(count, alarms().getScheduledAlarms().size());
  }

  @Test public void myEventsSetTheReminderThatBecomesANotification() throws Exception {
    String me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    String eventId = run.server.addEvent("Cooking class", me, "place.berlin", 2);
    openMyEvents(1);
    ShadowAlarmManager alarms = alarms();
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
    // The reminder must be allowed to fire while the device idles.
    assertTrue(alarm.allowWhileIdle);

    alarms.fireAlarm(alarm);
    ShadowLooper.idleMainLooper();
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    List<Notification> shown = shadowOf(manager).getAllNotifications();
    assertEquals(1, shown.size());
    assertTrue(shadowOf(shown.get(0)).getContentTitle().toString().endsWith("Cooking class"));
    // The notification's PendingIntent carries the MainActivity intent; its screen extra must name
    // the same event id the server returned.
    Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    EventDetailsScreen screen = opens.getParcelableExtra(MainActivity.EXTRA_SCREEN);
    assertNotNull(screen);
    assertEquals(eventId, screen.data.eventId);
  }

  /** An event canceled (here from the member's other device) loses its reminder when my events load again. */
  @Test public void aCanceledEventLosesItsReminder() throws Exception {
    String eventId = run.server.addEvent("Cooking class", run.server.userIdByEmail(Fixture.DEMO_EMAIL), "place.berlin", 2);
    openMyEvents(1);
    // The cancel goes straight to the server with the other member's token, so the app learns of
    // it only when the list reloads.
    OtherMember.call(run, "POST", "api/v3.1/events/" + eventId + "/cancel", OtherMember.demoToken(run), "{}");
    openMyEvents(0);
  }
}
