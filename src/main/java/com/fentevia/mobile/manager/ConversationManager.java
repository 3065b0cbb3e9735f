/*
 * Keeps the local inbox database in step with the server for four inbox filters (ALL, MESSAGES,
 * VISITS, ARCHIVED). A sync sends the locally pending read and archive changes and then streams
 * the JSON reply into the content provider as one batch. It also stores a per-filter update token,
 * the quota values and the badge count, and trims old rows when the server reports a next page.
 * Load-more requests fetch older conversations and record in PagingState whether another page
 * exists. Sync and load-more both run their network call and database writes while holding the
 * shared lock. PagingState is persisted as JSON in the session preferences after every change.
 */
package com.fentevia.mobile.manager;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.cs.model.ConversationsSync;
import com.fentevia.api.cs.model.SyncError;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.inbox.ConversationDb;
import com.fentevia.mobile.data.inbox.ConversationsDataContract;
import com.fentevia.mobile.ui.messaging.InboxFilter;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

@Singleton public class ConversationManager {
  public final CsApp app;
  public final Gson gson;
  public final CsAccount account;
  public final FenteviaServiceAPI api;

  public final Cupboard cupboard;

  public final BadgesManager badgesManager;
  public final NotificationController notificationController;

  public final PublishSubject updateSubject;

  public final Analytics analytics;

  public final InboxObserver inboxObserver;

  /**
   * Held for the whole of syncRemoteConversations and for the request and writes in
   * loadMoreConversations, so syncs and load-mores on this manager never overlap.
   */
  public final Object lock = new Object();

  /**
   * Flag writes lock on this object itself rather than on lock, so paging flags can change while a
   * sync holds lock.
   */
  public final PagingState pagingState;

  public final Retrofit retrofit;

  public ConversationManager(CsApp app, CsAccount csAccount,
      NotificationController notificationController, FenteviaServiceAPI api, Gson gson,
      Cupboard cupboard, BadgesManager badgesManager, Analytics analytics,
      InboxObserver inboxObserver, Retrofit retrofit) {
    this.app = app;
    this.account = csAccount;
    this.notificationController = notificationController;
    this.api = api;
    this.gson = gson;
    this.cupboard = cupboard;
    this.badgesManager = badgesManager;
    this.analytics = analytics;
    this.inboxObserver = inboxObserver;
    this.retrofit = retrofit;
    updateSubject = PublishSubject.create();

    // Gson returns null for a null string, so on first run (no stored JSON) a PagingState with
    // every flag false is created and written back at once.
    SharedPreferences prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
    PagingState pagingState =
        gson.fromJson(prefs.getString("paging_state_json", null), PagingState.class);
    if (pagingState == null) {
      this.pagingState = new PagingState();
      savePagingState();
    } else {
      this.pagingState = pagingState;
    }
  }

  /**
   * One load-more flag per InboxFilter. The flags are volatile so that hasMoreConversations can
   * read them without taking a lock.
   */
  public static class PagingState {
    // Serialized names match the JSON already stored in the preferences
    @SerializedName("a") public volatile boolean loadMoreAll;
    @SerializedName("b") public volatile boolean loadMoreMessages;
    @SerializedName("c") public volatile boolean loadMoreVisits;
    @SerializedName("d") public volatile boolean loadMoreArchived;
  }

  /**
   * Returns a cold Observable that runs the whole sync on the io scheduler and then emits one
   * SyncResult and completes, or emits the error.
   */
  public final Observable<SyncManager.SyncResult> syncConversations(final InboxFilter filter) {
    return Observable.<SyncManager.SyncResult>create(emitter -> {
      // Disposing the subscription only sets this flag. syncRemoteConversations checks it before
      // the request and before each array item it parses.
      AtomicBoolean cancelled = new AtomicBoolean(false);
      emitter.setCancellable(() -> cancelled.set(true));

      try {
        Timber.d("SYNC - Syncing conversations filter: %s", filter);
        SyncManager.SyncResult result = new SyncManager.SyncResult(-1L, null);
        // The pending list starts empty, so the request carries only the read and archive changes
        // still flagged in the database.
        syncRemoteConversations(filter, result, this.account.userId, new ArrayList<>(0),
            cancelled);
        if (!emitter.isDisposed()) {
          emitter.onNext(result);
          emitter.onComplete();
        }
      } catch (Throwable e) {
        if (!emitter.isDisposed()) {
          emitter.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io());
  }

  public final void syncRemoteConversations(InboxFilter filter, SyncManager.SyncResult result,
      String userId, ArrayList<Conversation> pendingConversationRequests,
      AtomicBoolean cancelled)
      throws OperationApplicationException, RemoteException, ApiHttpException, IOException {
    Timber.d("SYNC - Remote conversations", new Object[0]);
    HashSet<String> needSyncReadIds;
    HashSet<String> needSyncArchivedIds;

    synchronized (lock) {
      Timber.v("SYNC - Remote conversations: AFTER LOCK");

      String syncToken;
      String lastMessageSentAt;
      Boolean unread = null;
      String conversationType = null;

      // Each filter has its own update token, read only while this account is the current one, so
      // any other account always syncs without a token.
      switch (filter) {
        case ALL:
          if (!account.isCurrentAccount()) {
            syncToken = null;
          } else {
            syncToken = account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getString("conversations_update_token", null);
          }
          // With no token, ALL asks only for unread conversations and sends no lastMessageSentAt.
          // With a token, it sends the value for rows marked with the ALL bit.
          if (syncToken == null) {
            lastMessageSentAt = null;
            unread = true;
          } else {
            lastMessageSentAt =
                ConversationDb.getLastMessageSentAt(app, "syncFilter & 2 = 2");
          }
          break;
        case MESSAGES:
          conversationType = "private";
          if (!account.isCurrentAccount()) {
            syncToken = null;
          } else {
            syncToken = account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getString("conversations_messages_update_token", null);
          }
          // The other three filters always send lastMessageSentAt, computed over rows whose
          // syncFilter has that filter's bit set.
          lastMessageSentAt =
              ConversationDb.getLastMessageSentAt(app, "syncFilter & 4 = 4");
          break;
        case VISITS:
          conversationType = "visits";
          if (!account.isCurrentAccount()) {
            syncToken = null;
          } else {
            syncToken = account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getString("conversations_visits_update_token", null);
          }
          lastMessageSentAt =
              ConversationDb.getLastMessageSentAt(app, "syncFilter & 8 = 8");
          break;
        case ARCHIVED:
          conversationType = "archived";
          if (!account.isCurrentAccount()) {
            syncToken = null;
          } else {
            syncToken = account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getString("conversations_archived_update_token", null);
          }
          lastMessageSentAt =
              ConversationDb.getLastMessageSentAt(app, "syncFilter & 16 = 16");
          break;
        default:
          throw new IllegalStateException("Filter not supported: " + filter);
      }

      // Maps conversation id to the last read message id. The key set is copied before the loop
      // below trims the map, so applySyncResponse later sees every id that was pending.
      Map<String, String> needSyncRead = ConversationDb.getNeedSyncRead(app);
      needSyncReadIds = new HashSet<>(needSyncRead.keySet());

      // Pending requests that already carry a flagged id take the local read state, and the id is
      // removed so it is not added again below.
      for (Conversation conversation : pendingConversationRequests) {
        if (conversation.getId() != null && needSyncRead.containsKey(conversation.getId())) {
          conversation.setUnread(false);
          conversation.setLastMessageReadId(needSyncRead.get(conversation.getId()));
          needSyncRead.remove(conversation.getId());
        }
      }
      // Here remains only the conversations which have been not fetched, so we must sync them
      // manually
      for (Map.Entry<String, String> entry : needSyncRead.entrySet()) {
        // Each id not yet in the list is added at the front as a minimal read-state conversation.
        pendingConversationRequests.add(0,
            Conversation.createReadConversation(entry.getKey(), entry.getValue()));
      }

      Map<String, Boolean> needSyncArchived = ConversationDb.getNeedSyncArchived(app);
      needSyncArchivedIds = new HashSet<>(needSyncArchived.keySet());

      // Same merge for archive state: a matching pending request gets the locally stored archived
      // value.
      for (Conversation conversation : pendingConversationRequests) {
        if (conversation.getId() != null && needSyncArchived.containsKey(conversation.getId())) {
          conversation.setArchived(needSyncArchived.get(conversation.getId()));
          needSyncArchived.remove(conversation.getId());
        }
      }
      // Here remains only the conversations which have been not fetched, so we must sync them
      // manually
      for (Map.Entry<String, Boolean> entry : needSyncArchived.entrySet()) {
        pendingConversationRequests.add(0,
            Conversation.createArchivedConversation(entry.getKey(), entry.getValue()));
      }

      //take more than the pending requests
      int limit = pendingConversationRequests.size() + 5;
      // Keep a minimum of 35, and fall back to 35 from 80 on
      if (limit <= 35 || limit >= 80) {
        limit = 35;
      }

      Call<ResponseBody> syncCall = api.syncConversations(userId, syncToken, lastMessageSentAt,
          limit, unread, conversationType, new ConversationsSync(pendingConversationRequests));

      // If the subscription was disposed before this point, no request is made and the result is
      // only marked skipped.
      if (!cancelled.get()) {
        Response<ResponseBody> response = syncCall.execute();
        // A 304 applies nothing and leaves tokens and flags unchanged, but networkSpeed and the
        // last-sync time below are still recorded.
        if (304 == response.code()) {
          Timber.v("Messages already up to date with server");
        } else if (response.isSuccessful()) {
          applySyncResponse(result, app.getContentResolver(), response, syncToken, needSyncReadIds,
              needSyncArchivedIds, cancelled, filter);
        } else {
          // Any other failure throws, so neither the speed nor the sync time is recorded.
          throw new ApiHttpException(RetrofitUtils.parseApiError(retrofit, response), response);
        }

        result.networkSpeed = RetrofitUtils.getRequestSpeed(response);

        // Save last synced time.
        long currentTime = System.currentTimeMillis();
        // ALL records no sync time. Each other filter stores its own timestamp, and only for the
        // current account.
        switch (filter) {
          case ALL:
            break;
          case MESSAGES:
            if (account.isCurrentAccount()) {
              SharedPreferences.Editor editor = account.app
                  .getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
              editor.putLong("syncConversationsMessagesTime", currentTime);
              editor.apply();
            }
            break;
          case VISITS:
            if (account.isCurrentAccount()) {
              SharedPreferences.Editor editor = account.app
                  .getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
              editor.putLong("syncConversationsVisitsTime", currentTime);
              editor.apply();
            }
            break;
          case ARCHIVED:
            if (account.isCurrentAccount()) {
              SharedPreferences.Editor editor = account.app
                  .getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
              editor.putLong("syncConversationsArchivedTime", currentTime);
              editor.apply();
            }
            break;
          default:
            throw new IllegalStateException("Unsupported filters: " + filter);
        }

        Timber.v("SYNC - Remote conversations: FINISH");
      } else {
        result.skipped = true;
      }
    }
  }

  /**
   * Streams the sync reply field by field and queues database writes, applying them in one batch
   * only after the whole body is read. It then stores the new token, trims pages, updates paging
   * and quota, and clears the pending flags the server has now received.
   */
  public final void applySyncResponse(SyncManager.SyncResult result, ContentResolver resolver,
      Response response, String currentToken, HashSet<String> needSyncReadIds,
      HashSet<String> needSyncArchivedIds, AtomicBoolean cancelled, InboxFilter filter)
      throws OperationApplicationException, RemoteException, IOException {

    // These codes are passed to saveConversation and clearConversationFilter and differ from the
    // bit values used in the syncFilter queries.
    int filterVisibility;
    switch (filter) {
      case ALL:
        filterVisibility = 1;
        break;
      case MESSAGES:
        filterVisibility = 2;
        break;
      case VISITS:
        filterVisibility = 3;
        break;
      case ARCHIVED:
        filterVisibility = 4;
        break;
      default:
        throw new IllegalStateException("Invalid filter: " + filter);
    }

    ArrayList<ContentProviderOperation> operations = new ArrayList<>();

    String token = null;

    // These record whether the reply held non-null quota fields. Fields that are missing or null
    // lead to the quota values being reset to null further down.
    boolean eoquota = false;
    boolean eorquota_dateset = false;

    String nextlink = null;
    Boolean existsOlderConversation = null;

    // The body is read as a stream, and each conversation is deserialized straight from the
    // reader, so the full list is never held in memory.
    JsonReader reader =
        new JsonReader(new InputStreamReader(((ResponseBody) response.body()).byteStream(), "UTF-8"));
    try {
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // unreadCount is used only for ALL. For other filters, as for null quota and list fields,
      // the name falls through to the final skipValue.
      if (name.equals("unreadCount") && filter == InboxFilter.ALL) {
        int unreadCount = reader.nextInt();
        badgesManager.totalCount = unreadCount;
        SharedPreferences.Editor badgesEditor = badgesManager.app
            .getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
        badgesEditor.putInt("badges_json", unreadCount);
        badgesEditor.apply();
        badgesManager.refresh();
      } else if (name.equals("conversationLimitCount") && reader.peek() != JsonToken.NULL) {
        account.setConversationLeftQuota(reader.nextInt());
        eoquota = true;
      } else if (name.equals("conversationLimitNextResetDate") && reader.peek() != JsonToken.NULL) {
        account.setConversationLeftQuotaResetDate(reader.nextString());
        eorquota_dateset = true;
      } else if (name.equals("conversations") && reader.peek() != JsonToken.NULL) {
        reader.beginArray();
        while (reader.hasNext()) {
          // Cancelling mid-array returns before the batch is applied, so nothing from this reply
          // is written and no token is stored. The finally block still closes the reader.
          if (cancelled.get()) {
            result.skipped = true;
            return;
          }
          Conversation conversation =
              (Conversation) gson.fromJson(reader, TypeToken.get((Type) Conversation.class));
          // needSync is true when the server returned a conversation that still had a local
          // pending change. Its id is then removed from both sets so the flag-clearing step at the
          // end skips it.
          boolean needSync = needSyncArchivedIds.contains(conversation.getId())
              || needSyncReadIds.contains(conversation.getId());

          ConversationDb.saveConversation(app, cupboard, operations, conversation, filterVisibility,
              needSync);

          needSyncReadIds.remove(conversation.getId());
          needSyncArchivedIds.remove(conversation.getId());

          result.updates++;
          result.entries++;
        }
        reader.endArray();
      } else if (name.equals("syncErrors") && reader.peek() != JsonToken.NULL) {
        reader.beginArray();
        while (reader.hasNext()) {
          if (cancelled.get()) {
            result.skipped = true;
            return;
          }
          SyncError error = (SyncError) gson.fromJson(reader, TypeToken.get((Type) SyncError.class));
          // Errors are kept per conversation id, and a later error for the same id replaces the
          // earlier one. They are logged after the batch.
          result.extras.put(error.conversationId, error.errorCode);
        }
        reader.endArray();
      } else if (name.equals("updated")) {
        // An explicit null keeps the token that was sent. If "updated" is missing entirely, token
        // stays null and null is stored below.
        if (reader.peek() != JsonToken.NULL) {
          token = reader.nextString();
        } else {
          reader.skipValue();
          token = currentToken;
        }
      } else if (name.equals("conversationsNextPage")) {
        if (reader.peek() != JsonToken.NULL) {
          nextlink = reader.nextString();
        } else {
          reader.skipValue();
        }
      } else if (name.equals("existsOlderConversation")) {
        if (reader.peek() != JsonToken.NULL) {
          existsOlderConversation = reader.nextBoolean();
        } else {
          reader.skipValue();
        }
      } else {
        reader.skipValue();
      }
    }
    } finally {
      reader.close();
    }

    // All conversation writes reach the provider here in one applyBatch call.
    resolver.applyBatch("com.fentevia.mobile.provider.dataprovider", operations);

    // The new token is stored under the current filter's key, and only while this account is the
    // current one.
    switch (filter) {
      case ALL:
        if (account.isCurrentAccount()) {
          SharedPreferences prefs =
              account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("conversations_update_token", token);
          editor.apply();
        }
        break;
      case MESSAGES:
        if (account.isCurrentAccount()) {
          SharedPreferences prefs =
              account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("conversations_messages_update_token", token);
          editor.apply();
        }
        break;
      case VISITS:
        if (account.isCurrentAccount()) {
          SharedPreferences prefs =
              account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("conversations_visits_update_token", token);
          editor.apply();
        }
        break;
      case ARCHIVED:
        if (account.isCurrentAccount()) {
          SharedPreferences prefs =
              account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putString("conversations_archived_update_token", token);
          editor.apply();
        }
        break;
    }

    // A next-page link means the reply did not reach back to the local data. Its "until" parameter
    // is the pivot below which local rows are dropped or cleared.
    if (nextlink != null) {
      Timber.d("Conversation SYNC: nextPage != null", new Object[0]);
      String pivot = Uri.parse(nextlink).getQueryParameter("until");
      switch (filter) {
        case ALL:
          // For ALL, every conversation updated before the pivot is deleted, whatever its filter,
          // so all four load-more flags are forced on.
          Timber.w("deleting ALL old conversations");
          app.getContentResolver().delete(ConversationsDataContract.Conversations.conversationsUri,
              "updated < ? ", new String[]{ pivot });
          forceAllLoadMoreFlags();
          break;
        case MESSAGES:
          ConversationDb.clearConversationFilter(app, filterVisibility, pivot);
          setHasMore(filter, true);
          break;
        case VISITS:
          ConversationDb.clearConversationFilter(app, filterVisibility, pivot);
          setHasMore(filter, true);
          break;
        case ARCHIVED:
          ConversationDb.clearConversationFilter(app, filterVisibility, pivot);
          setHasMore(filter, true);
          break;
        default:
          throw new IllegalStateException("Invalid filter: " + filter);
      }
    }

    // The flag is only ever raised here, never lowered. It goes false only through setHasMore from
    // a load-more.
    if (existsOlderConversation != null && existsOlderConversation) {
      setHasMore(filter, true);
    }

    // A reply without a quota count, or with a null one, clears the stored quota.
    if (!eoquota) {
      account.setConversationLeftQuota(null);
    }

    if (!eorquota_dateset) {
      account.setConversationLeftQuotaResetDate(null);
    }
    for (String errorCode : (Collection<String>) result.extras.values()) {
      String error = "Inbox Sync error: " + errorCode;
      Timber.e(error, new Object[0]);
      BugReporter.logMessage(error);
    }

    ArrayList<ContentProviderOperation> ops = new ArrayList<>();
    ContentValues values = new ContentValues(1);
    values.put("needSyncRead", 0);
    // Ids still in the set were not in the reply but were sent in the request, so their
    // needSyncRead is reset to 0. Example: if A and B were pending and only A came back, B is
    // cleared here and A was saved with needSync true.
    for (String conversationId : needSyncReadIds) {
      ops.add(ContentProviderOperation.newUpdate(
          ConversationsDataContract.Conversations.conversationsUri.buildUpon()
              .appendPath(conversationId).build())
          .withValues(values)
          .build());
    }
    ContentProviderResult[] results = app.getContentResolver()
        .applyBatch("com.fentevia.mobile.provider.dataprovider", ops);
    int updatesRead = results.length;

    ops = new ArrayList<>();
    values = new ContentValues(1);
    values.put("needSyncArchived", 0);
    // Same clearing for archive flags, using the ids left in needSyncArchivedIds.
    for (String conversationId : needSyncArchivedIds) {
      ops.add(ContentProviderOperation.newUpdate(
          ConversationsDataContract.Conversations.conversationsUri.buildUpon()
              .appendPath(conversationId).build())
          .withValues(values)
          .build());
    }
    results = app.getContentResolver()
        .applyBatch("com.fentevia.mobile.provider.dataprovider", ops);
    int updatesArchived = results.length;
  }

  public final void forceAllLoadMoreFlags() {
    Timber.w("Forcing all load more flags", new Object[0]);

    // All four flags are set under the pagingState monitor, so savePagingState never writes a
    // half-updated state.
    synchronized (pagingState) {
      pagingState.loadMoreAll = true;
      pagingState.loadMoreMessages = true;
      pagingState.loadMoreVisits = true;
      pagingState.loadMoreArchived = true;
    }

    savePagingState();
  }

  /**
   * Reads the volatile flag without locking. Any filter outside the four throws.
   */
  public final boolean hasMoreConversations(InboxFilter filter) {
    switch (filter) {
      case ALL:
        return pagingState.loadMoreAll;
      case MESSAGES:
        return pagingState.loadMoreMessages;
      case VISITS:
        return pagingState.loadMoreVisits;
      case ARCHIVED:
        return pagingState.loadMoreArchived;
      default:
        throw new IllegalStateException("Invalid InboxFilter: " + filter);
    }
  }

  /**
   * Fetches the next page of older conversations for one filter on the io scheduler, saves them,
   * and updates that filter's load-more flag from the response's next link.
   */
  public final Observable<List<Conversation>> loadMoreConversations(InboxFilter filter) {
    return Observable.<List<Conversation>>create(emitter -> {
      AtomicBoolean cancelled = new AtomicBoolean(false);
      emitter.setCancellable(
          () -> cancelled.set(true));
      // Returns without emitting if the subscription was disposed before the body started.
      if (cancelled.get()) return;
      Timber.d("Start loading more conversation: %s", filter);

      try {
        List<Conversation> conversations;
        synchronized (lock) {
          Timber.v("Start loading more conversation: AFTER LOCK");
          String lastMessageSentAt;
          int filterVisibility;

          String conversationType = null;
          // The filter codes and syncFilter bits used here are the same ones that sync uses.
          switch (filter) {
            case ALL:
              filterVisibility = 1;
              lastMessageSentAt = ConversationDb.getLastMessageSentAt(app,
                  "syncFilter & 2 = 2");
              break;
            case MESSAGES:
              filterVisibility = 2;
              conversationType = "private";
              lastMessageSentAt = ConversationDb.getLastMessageSentAt(app,
                  "syncFilter & 4 = 4");
              break;
            case VISITS:
              filterVisibility = 3;
              conversationType = "visits";
              lastMessageSentAt = ConversationDb.getLastMessageSentAt(app,
                  "syncFilter & 8 = 8");
              break;
            case ARCHIVED:
              filterVisibility = 4;
              conversationType = "archived";
              lastMessageSentAt = ConversationDb.getLastMessageSentAt(app,
                  "syncFilter & 16 = 16");
              break;
            default:
              throw new IllegalStateException("Invalid data.filter: " + filter);
          }

          final Call<List<Conversation>> call =
              api.getMoreConversations(account.userId, conversationType, lastMessageSentAt);
          // Once disposed before the request, it returns inside the lock without emitting
          // anything. The lock is released as the block exits.
          if (cancelled.get()) return;
          final Response<List<Conversation>> response = call.execute();
          if (response.isSuccessful()) {
            // The body may be null; then nothing is saved, but the paging flag below is still
            // updated.
            conversations = response.body();
          } else {
            throw new ApiHttpException(RetrofitUtils.parseApiError(retrofit, response), response);
          }

          if (conversations != null) {
            final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            for (Conversation conversation : conversations) {
              // needSync is false: rows saved by load-more never carry a pending-change mark.
              ConversationDb.saveConversation(app, cupboard, operations, conversation,
                  filterVisibility, false);
            }
            app.getContentResolver()
                .applyBatch("com.fentevia.mobile.provider.dataprovider", operations);
          }

          // hasMore is true only when the response headers hold a next link, and it is stored and
          // persisted before the cancel check.
          final String nextLinkHeader = FenteviaApiUtils.getNextLinkHref(response.headers());
          final boolean hasMore = nextLinkHeader != null;
          setHasMore(filter, hasMore);
          if (cancelled.get()) return;
        }
        if (!emitter.isDisposed()) {
          emitter.onNext(conversations);
          emitter.onComplete();
        }
        Timber.v("Start loading more conversation: FINISH");
      } catch (Exception e) {
        if (!emitter.isDisposed()) {
          emitter.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io());
  }

  public final void cleanupInboxIfHidden() {
    // Cleans up only while the app is not visible. The analytics event is logged only when at
    // least one row was deleted.
    if (!app.isApplicationVisible()) {
      ContentResolver resolver = app.getContentResolver();
      int rowsDeleted = resolver.delete(ConversationsDataContract.cleanDatabaseUri, null, null);
      if (rowsDeleted > 0) {
        Timber.d("Database cleanup, %d rows have been deleted", rowsDeleted);
        Bundle bundle = new Bundle(1);
        bundle.putString("action", "shrink_inbox_db");
        analytics.logEvent(bundle, "app_maintenance");
      }
    }
  }

  public final void savePagingState() {
    // Serializing under the pagingState monitor keeps flag writes made under the same monitor from
    // interleaving with the JSON. apply() writes to disk asynchronously.
    synchronized (pagingState) {
      String json = gson.toJson(pagingState);
      SharedPreferences prefs = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("paging_state_json", json);
      editor.apply();
    }
  }

  /**
   * Updates one filter's flag and persists the whole state straight away. A filter outside the
   * four changes nothing but still saves.
   */
  public final void setHasMore(InboxFilter filter, boolean hasMore) {
    Timber.w("Conversation setting load more flag: %s, hasMore: %b", filter, hasMore);

    switch (filter) {
      case ALL:
        pagingState.loadMoreAll = hasMore;
        break;
      case MESSAGES:
        synchronized (pagingState) {
          pagingState.loadMoreMessages = hasMore;
        }
        break;
      case VISITS:
        synchronized (pagingState) {
          pagingState.loadMoreVisits = hasMore;
        }
        break;
      case ARCHIVED:
        synchronized (pagingState) {
          pagingState.loadMoreArchived = hasMore;
        }
        break;
    }

    savePagingState();
  }

  public final void scheduleFlagUpdate(final String conversationId, final boolean archived) {
    // Stores the new archived state and marks it for the next sync, which sends it to the server.
    final java.util.concurrent.Callable<Integer> callable = () -> {
      ContentValues values = new ContentValues(2);
      values.put("isArchived", archived);
      values.put("needSyncArchived", true);
      return app.getContentResolver().update(ConversationsDataContract.Conversations.conversationsUri,
          values, "conversationId=?", new String[] {conversationId});
    };
    // The update runs on the io scheduler and the callbacks run on the main thread. The row count
    // and any error stay inside the subscription and never reach the caller, which returns at
    // once.
    Single.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
    }, throwable -> {
    });
  }
}
