package com.fentevia.mobile.service.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import com.fentevia.api.cs.model.AlarmEvent;
import com.fentevia.api.cs.model.MyEvent;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.util.EventInviteHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class EventAlarmManager {
  public final List<AlarmEvent> alarms;
  public final AlarmManager alarmManager;
  public final NotificationController notificationController;
  public final CsApp app;
  public final Gson gson;

  public EventAlarmManager(CsApp app, Gson gson, NotificationController notificationController) {
    this.app = app;
    this.gson = gson;
    this.notificationController = notificationController;

    // Alarms are kept as JSON under "alarms" so they survive restarts. A missing key yields an
    // empty list.
    SharedPreferences sessionPrefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
    List<AlarmEvent> parsedAlarms = gson.fromJson(sessionPrefs.getString("alarms", null),
        new AlarmEventListTypeToken().getType());
    this.alarms = parsedAlarms != null ? parsedAlarms : new ArrayList<AlarmEvent>();
    this.alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
  }

  /** The events that hold an alarm now; sign-out walks them while holding this manager's lock. */
  public final List<AlarmEvent> getEvents() {
    return alarms;
  }

  /** Cancels only the alarm of the event; a reminder already shown stays. */
  public final synchronized void cancelAlarm(AlarmEvent event) {
    alarmManager.cancel(createPendingIntent(event));
  }

  public final void cancelReminder(AlarmEvent event) {
    Timber.d("Cancel Event Reminder ");
    // The tag and id match those used in showReminder, so a reminder already shown is also
    // removed.
    notificationController.notificationManager.cancel("event_reminder", event.getId().hashCode());
    // This cancels the alarm matching an intent built the same way, with the request code taken
    // from the id hash.
    alarmManager.cancel(createPendingIntent(event));
  }

  /**
   * Called from {@link AlarmReceiverMarshmallow} and {@link AlarmNotificationService} when a
   * reminder alarm fires. Shows the reminder only if the event has not started yet.
   */
  public final void showReminder(AlarmEvent event) {
    final long now = System.currentTimeMillis();
    long startTimeMillis = CsDateUtils.parseTime(event.getStartTime()).toMillis(false);
    // Alarms that fire at or after the event start show nothing.
    if (now < startTimeMillis) {
      Timber.d("Show Event Reminder ");
      CsApp context = notificationController.app;
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "20_events_reminder");
      builder.setCategory("event");
      builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      notificationController.trackNotificationShown("event_reminder", "20_events_reminder");

      Intent eventIntent = MainActivity.createEventIntent(context, event.getId());
      eventIntent.putExtra("com.fentevia.mobile.android.extras.NOTIFICATION", "event_reminder");
      // Random request codes keep these two PendingIntents from replacing each other or earlier
      // ones.
      Random random = notificationController.random;
      PendingIntent contentIntent = PendingIntent.getActivity(context, random.nextInt(), eventIntent,
          PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      PendingIntent inviteIntent = PendingIntent.getActivity(context, random.nextInt(),
          EventInviteHelper.createInviteIntent(context, event.getShareLink()),
          PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

      String content = context.getString(R.string.notification_event_reminder_content);
      builder.setContentTitle(notificationController.notificationPrefix + event.getTitle());
      builder.setContentText(content);
      builder.setSmallIcon(com.fentevia.ui.theme.R.drawable.ic_notification);
      builder.setWhen(System.currentTimeMillis());
      builder.setAutoCancel(true);
      builder.setOnlyAlertOnce(true);
      builder.setContentIntent(contentIntent);
      builder.setColor(context.getResources().getColor(com.fentevia.mobile.android.R.color.cs_orange));
      // The LED stays on for 2000 ms and off for 1000 ms.
      builder.setLights(context.getResources().getColor(com.fentevia.mobile.android.R.color.cs_orange),
          2000, 1000);
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.bigText(content);
      builder.setStyle(style);
      builder.addAction(com.fentevia.ui.theme.R.drawable.ic_stat_content_send,
          context.getString(R.string.notification_event_invite_button), inviteIntent);
      // The vibration pattern waits 0 ms, vibrates 500 ms, pauses 300 ms, then vibrates 500 ms.
      builder.setVibrate(new long[]{0L, 500L, 300L, 500L});

      Notification notification = builder.build();
      notificationController.notificationManager.notify("event_reminder", event.getId().hashCode(),
          notification);
    }
  }

  /**
   * Broadcast to {@link AlarmReceiverMarshmallow} carrying the event, keyed by the event id.
   */
  public final synchronized PendingIntent createPendingIntent(AlarmEvent event) {
    Intent intent = new Intent(app, AlarmReceiverMarshmallow.class);
    intent.putExtra("event", event);
    // Request code is the id hash, so each event holds one alarm and rescheduling replaces it. Ids
    // with equal hashes share one slot.
    return PendingIntent.getBroadcast(app, event.getId().hashCode(), intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Schedules the event reminder notification one hour before the event start
   * date.
   *
   * @param event,      we want to be notified about
   * @param wasUpdated, was called from {@link #updateAlarms(List)} due to an event with the
   *                    same id with a different start time that already existed.
   */
  public final synchronized void scheduleAlarm(AlarmEvent event, boolean wasUpdated) {
    PendingIntent alarmIntent = createPendingIntent(event);
    // Example: a start of 18:00 gives an alarm at 17:00. A time already past fires right away.
    long alarmTimeMillis = CsDateUtils.parseTime(event.getStartTime()).toMillis(false) - DateUtils.HOUR_IN_MILLIS;
    // RTC_WAKEUP wakes the device, and setAndAllowWhileIdle lets the alarm fire during Doze.
    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTimeMillis, alarmIntent);
    if (wasUpdated) {
      Timber.d("Alarm updated: %s at %d", event.getTitle(), alarmTimeMillis);
    } else {
      Timber.d("Alarm set: %s at %d", event.getTitle(), alarmTimeMillis);
    }
  }

  /**
   * Update the alarm data stored in the SharedPreferences file with new data
   * Cancel and create new alarms given a new list of events
   * <p/>
   * It checks if the new list contains events that are not in the old list and schedules them.
   * It also checks if there are events that are in the old list but not in the new list and
   * cancels them.
   * Additionally it cancels events that are deleted.
   */
  public final synchronized void updateAlarms(List<MyEvent> myEvents) {
    final ArrayList<AlarmEvent> newAlarms = new ArrayList<>();
    for (MyEvent event : myEvents) {
      // Canceled or deleted events get no alarm. If one was scheduled before, the next loop
      // cancels it.
      if (event.isCanceled() || event.isDeleted()) {
        continue;
      }
      newAlarms.add(new AlarmEvent(event));
    }

    // Old alarms missing from the new list are canceled. A changed start time is canceled and
    // rescheduled.
    for (AlarmEvent alarmEvent : alarms) {
      AlarmEvent found = null;
      for (AlarmEvent newAlarm : newAlarms) {
        if (newAlarm.getId().equals(alarmEvent.getId())) {
          found = newAlarm;
          break;
        }
      }
      if (found == null) {
        cancelReminder(alarmEvent);
      } else if (!found.getStartTime().equals(alarmEvent.getStartTime())) {
        // The start time changed, so cancel and reschedule with the most recent startTime
        cancelReminder(alarmEvent);
        scheduleAlarm(found, true);
      }
    }

    // Only ids not in the old list are scheduled. Unchanged ones keep their existing alarm.
    for (AlarmEvent cachedAlarm : newAlarms) {
      AlarmEvent found = null;
      for (AlarmEvent alarmEvent : alarms) {
        if (alarmEvent.getId().equals(cachedAlarm.getId())) {
          found = alarmEvent;
          break;
        }
      }
      if (found == null) {
        scheduleAlarm(cachedAlarm, false);
      }
    }

    // The final list is refilled in place, then saved so the next construction reads the same set.
    alarms.clear();
    alarms.addAll(newAlarms);

    app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit()
        .putString("alarms", gson.toJson(alarms))
        .apply();
  }
}
