package com.fentevia.mobile.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.inbox.ConversationsDataContract;
import com.fentevia.mobile.data.inbox.DbUtils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Keeps the stored total and a derived badge count. Each BadgesUpdatedEvent has no payload;
 * listeners read badgeCount.
 */
@Singleton public class BadgesManager {
  public final CsApp app;
  public int badgeCount;
  public int totalCount;
  public final BehaviorSubject<BadgesUpdatedEvent> subject;

  public BadgesManager(CsApp app) {
    this.app = app;
    SharedPreferences prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
    // -1 marks a missing value, so a stored -1 is treated as absent.
    int count = prefs.getInt("badges_json", -1);
    Integer initialCount = (count == -1 ? null : count);
    // The default event lets new subscribers receive one event immediately.
    subject = BehaviorSubject.createDefault(new BadgesUpdatedEvent());
    // Without a stored total no refresh runs, and badgeCount stays 0.
    if (initialCount != null) {
      totalCount = initialCount;
      // Compute the badge count from the stored total on a worker
      final Scheduler.Worker worker = Schedulers.io().createWorker();
      worker.schedule(() -> {
        refresh();
        // refresh runs twice: once in this task, then again as a second scheduled task.
        worker.schedule(this::refresh);
      });
    }
  }

  public final void refresh() {
    // Counts conversations that are read locally but whose read state is not synced yet.
    Integer unSyncedUnreadCount = (Integer) DbUtils.queryFirst(app,
      ConversationsDataContract.Conversations.conversationsUri,
      new String[] { "count(*)" },
      "unread=0 AND needSyncRead=1", null, null, DbUtils.objectGetter);

    // A null result is counted as zero.
    if (unSyncedUnreadCount == null) {
      unSyncedUnreadCount = 0;
      Timber.w("Result of the count of unread un synced private was null!", new Object[0]);
    }

    // Conversations already read locally are removed from the total. Example: total 5 with 2
    // unsynced read conversations gives 3.
    this.badgeCount = totalCount - unSyncedUnreadCount;
    final BadgesUpdatedEvent badgesUpdated = new BadgesUpdatedEvent();
    subject.onNext(badgesUpdated);
  }

  public static class BadgesUpdatedEvent {
  }
}
