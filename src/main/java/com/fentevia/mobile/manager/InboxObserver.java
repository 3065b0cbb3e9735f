package com.fentevia.mobile.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.NotificationPrefs;
import com.fentevia.mobile.data.inbox.ConversationsDataContract;
import com.fentevia.mobile.data.inbox.schema.Conversation;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CursorCompartment;
import nl.qbusict.cupboard.ProviderCompartment;

import timber.log.Timber;

/**
 * Watches the conversations provider on its own looper thread and keeps one conversation
 * notification in step with unread conversations. It does nothing while paused, while the account
 * is not current, or while notification 1004 is suspended without a tag.
 */
@Singleton
public class InboxObserver {
  public final CsApp app;
  public final NotificationController notificationController;
  public final Gson gson;
  public final Cupboard cupboard;
  public final CsAccount account;
  /**
   * Null means no suspension is active.
   */
  public final AtomicReference<SuspendedType> suspendedType = new AtomicReference<>();
  public final BadgesManager badgesManager;
  public final AtomicBoolean paused = new AtomicBoolean(false);
  public ContentObserver contentObserver;
  public NotificationThread notificationThread;
  public Handler handler;

  public InboxObserver(CsApp app, NotificationController notificationController, Gson gson,
      Cupboard cupboard, BadgesManager badgesManager, CsAccount account) {
    this.app = app;
    this.notificationController = notificationController;
    this.gson = gson;
    this.cupboard = cupboard;
    this.badgesManager = badgesManager;
    this.account = account;
    // Registration is posted to the background thread, so it does not happen inside the
    // constructor.
    postObserverUpdate(true);
  }

  /**
   * Runs on the notification thread. With permanent true it registers only once, because the null
   * check makes repeat calls do nothing. With false it unregisters and quits the looper, so the
   * next permanent update starts a new thread.
   */
  public static void updateObserver(InboxObserver inboxObserver, boolean permanent) {
    Context context = inboxObserver.app;
    if (permanent) {
      ContentResolver contentResolver = context.getContentResolver();
      if (inboxObserver.contentObserver == null) {
        inboxObserver.contentObserver =
            new ConversationContentObserver(inboxObserver.handler, inboxObserver.app, inboxObserver.gson,
                inboxObserver, inboxObserver.cupboard, inboxObserver.notificationController,
                inboxObserver.badgesManager, inboxObserver.account);
        // Descendant notifications are on, so a change to any URI under the conversations URI
        // triggers onChange.
        contentResolver.registerContentObserver(
            ConversationsDataContract.Conversations.conversationsUri, true, inboxObserver.contentObserver);
        // Runs one pass right away, so unread conversations that already exist get notified
        // without waiting for a change.
        inboxObserver.contentObserver.onChange(true);
      }
    } else {
      // Unregister the observer and stop the notification thread
      ContentResolver contentResolver = context.getContentResolver();
      if (inboxObserver.contentObserver != null) {
        contentResolver.unregisterContentObserver(inboxObserver.contentObserver);
        inboxObserver.contentObserver = null;
      }

      // After quit the thread ends. Clearing the field makes postObserverUpdate create a new
      // thread and handler together.
      inboxObserver.notificationThread.loop.quit();
      inboxObserver.notificationThread = null;
    }
  }

  /**
   * SyncManager pauses this during a sync so each database write does not trigger its own pass.
   * Releasing the pause runs one pass on the caller's thread, not on the handler.
   */
  public final void setPaused(boolean paused) {
    this.paused.set(paused);
    // Every time the pause is released, update the notifications
    if (!paused && contentObserver != null) {
      contentObserver.onChange(true);
    }
  }

  /**
   * Clearing the suspension only resets the field. A suspension with a null type also cancels the
   * notification with that id at once.
   */
  public final void updateSuspendedType(String type, int suspendedNotificationId,
      boolean hasSuspension) {
    if (hasSuspension) {
      suspendedType.set(new SuspendedType(suspendedNotificationId, type));

      if (type == null) {
        notificationController.notificationManager.cancel(suspendedNotificationId);
      }
    } else {
      suspendedType.set(null);
    }
  }

  /**
   * Update the current Observer in a separate thread
   */
  public final void postObserverUpdate(final boolean permanent) {
    // There is no need to start the thread in this case.
    if (!permanent && notificationThread == null) {
      return;
    }

    // The lock keeps concurrent callers from creating two threads or mismatched thread and handler
    // pairs.
    synchronized (this) {
      if (notificationThread == null) {
        notificationThread = new NotificationThread();
        handler = new Handler(notificationThread.loop);
      }
    }
    handler.post(() -> updateObserver(InboxObserver.this, permanent));
  }

  public static class ConversationContentObserver extends ContentObserver {
    public final Context context;
    public final Gson gson;
    public final InboxObserver inboxObserver;
    public final Cupboard cupboard;
    public final NotificationController notificationController;
    public final BadgesManager badgesManager;
    public final CsAccount account;

    public ConversationContentObserver(Handler handler, CsApp context, Gson gson,
        InboxObserver inboxObserver, Cupboard cupboard,
        NotificationController notificationController, BadgesManager badgesManager,
        CsAccount account) {
      super(handler);
      this.context = context;
      this.gson = gson;
      this.inboxObserver = inboxObserver;
      this.cupboard = cupboard;
      this.notificationController = notificationController;
      this.badgesManager = badgesManager;
      this.account = account;
    }

    /**
     * Each pass compares the current unread set with the id, time and count stored by the previous
     * pass, and reposts only when one of them changed. Any exception is logged and swallowed so
     * the observer stays registered.
     */
    @Override public final void onChange(boolean selfChange) {
      Cupboard cupboard = this.cupboard;
      InboxObserver inboxObserver = this.inboxObserver;
      Context context = this.context;
      try {
        SuspendedType suspendedType = inboxObserver.suspendedType.get();
        if (inboxObserver.paused.get() || !account.isCurrentAccount()) {
          return;
        }

        NotificationPrefs notificationPrefs = AccountUtils.loadNotificationPrefs(context, gson);
        // Skip while the conversation notification is suspended without a tag
        if (suspendedType != null) {
          if (suspendedType.notificationId == 1004 && suspendedType.tag == null) {
            return;
          }
        }

        // Only conversations newer than the last-seen time written by NotificationReceiver count.
        // -1 means none is stored, so every unread conversation counts.
        final long lastSeenMessageSent = context.getSharedPreferences("sessionPrefsV5",
            Context.MODE_PRIVATE)
            .getLong("last_seen_conversation_message_sent_at", -1);
        final String notifiedId = context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
            .getString("notified_conversation_id", null);
        final long notifiedMessageSentAt =
            context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getLong("notified_conversation_message_sent_at", -1);
        long lastMessageSentAtInMillis = -1;
        final int notifiedConversationCount =
            context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getInt("notified_conversation_count", -1);
        String conversationId = null;
        Cursor conversationsCursor;
        ProviderCompartment.QueryBuilder<Conversation> queryBuilder =
            cupboard.withContext(context).query(ConversationsDataContract.Conversations.conversationsUri,
                Conversation.class);
        // Sorted newest first, so the first row is the conversation to notify about.
        queryBuilder.orderBy("lastMessageSentAtInMillis DESC");
        if (lastSeenMessageSent == -1) {
          queryBuilder.withSelection("isDeleted=0 AND unread=1");
        } else {
          queryBuilder.withSelection("isDeleted=0 AND unread=1 AND lastMessageSentAtInMillis > ?",
              String.valueOf(lastSeenMessageSent));
        }

        conversationsCursor = queryBuilder.getCursor();
        Conversation notifiedConversation = null;
        if (conversationsCursor == null) {
          Timber.w("#onChange(); NULL response for conversation query");
          return;
        }

        try {
          Timber.d("New Conversations received, starting analysing ");
          // The count covers every matching row, while only the first row is read below.
          int conversationCount = conversationsCursor.getCount();
          // We want to notify for the most recent one
          while (conversationsCursor.moveToNext()) {
            notifiedConversation =
                cupboard.withCursor(conversationsCursor).get(Conversation.class);
            conversationId = notifiedConversation.conversationId;
            lastMessageSentAtInMillis = notifiedConversation.lastMessageSentAtInMillis;
            break;
          }

          // When nothing matches, notification 1004 is cancelled. State is still saved below as a
          // null id, time -1 and count 0.
          if (conversationCount == 0) {
            Timber.d("No more conversation to notify, Cancelling Conversation Notification");
            notificationController.notificationManager.cancel(1004);
          } else if (conversationCount != notifiedConversationCount
              || conversationId != null && !conversationId.equals(notifiedId)
              || conversationId != null && conversationId.equals(notifiedId)
              && lastMessageSentAtInMillis != notifiedMessageSentAt) {
            int badgeCount = this.badgesManager.badgeCount;
            // A negative badge count is passed on as 0.
            if (badgeCount < 0) {
              badgeCount = 0;
            }

            String suspendedTag = suspendedType == null ? null : suspendedType.tag;
            // The cursor is still open here and is closed only in the finally block, so the
            // controller must not keep it.
            notificationController.showNewConversationNotification(notificationPrefs, conversationsCursor,
                conversationCount, badgeCount, lastMessageSentAtInMillis, suspendedTag,
                notifiedConversation);
          }

          // State is saved on every pass, even when nothing was shown, so the next comparison uses
          // the latest query.
          SharedPreferences.Editor sharedPreferences =
              context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
          sharedPreferences.putString("notified_conversation_id", conversationId);
          sharedPreferences.putLong("notified_conversation_message_sent_at",
              lastMessageSentAtInMillis);
          sharedPreferences.putInt("notified_conversation_count", conversationCount);
          sharedPreferences.apply();
        } finally {
          conversationsCursor.close();
        }
      } catch (Exception exception) {
        Timber.e(exception, "Error while processing new Conversations for Notifications");
      }
    }
  }

  public static class SuspendedType {
    public final String tag;
    public final int notificationId;

    public SuspendedType(int notificationId, String tag) {
      this.notificationId = notificationId;
      this.tag = tag;
    }
  }

  /**
   * Runs a {@link Looper} on a background thread, used by the conversation
   * {@link android.database.ContentObserver}.
   */
  public static class NotificationThread implements Runnable {
    public final Object mLock = new Object();
    public Looper loop;

    /**
     * Blocks until the new thread has created its looper, so a Handler can be built right after
     * construction. An interrupt is logged and the wait goes on until the looper is set.
     */
    public NotificationThread() {
      new Thread(null, /* runnable */ this, "MessagesNotification").start();
      synchronized (mLock) {
        while (loop == null) {
          try {
            mLock.wait();
          } catch (InterruptedException e) {
            Timber.d(e, "Notification Thread was interrupted");
          }
        }
      }
    }

    @Override public final void run() {
      // The looper is assigned under the lock before notifyAll, so the waiting constructor always
      // sees it non-null.
      synchronized (mLock) {
        Looper.prepare();
        loop = Looper.myLooper();
        mLock.notifyAll();
      }

      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      Looper.loop();
    }
  }
}
