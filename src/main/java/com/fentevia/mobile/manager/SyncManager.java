/*
 * Feeds sync requests through a serialized subject to the io scheduler. A callable wraps
 * performSync for each request, and every result, including failures turned into results, is
 * pushed to a completions stream that callers filter by request id. performSync skips when there
 * is no user, a sync is flagged in progress, or the account is not a member. Otherwise it pauses
 * the inbox observer, syncs remote conversations, and turns API errors into auth or io counts and
 * notifications. It then logs an analytics event with the timing and a failure cause. Sync status
 * is shared through an atomic reference and replayed to new subscribers by a behavior subject.
 */
package com.fentevia.mobile.manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.content.SyncStats;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.messaging.InboxFilter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Runs inbox sync requests on a background scheduler and publishes their results and the
 * current sync status.
 *
 * NOTE: A request is skipped if the user is not logged in.
 */
@Singleton
public class SyncManager {

  /**
   * Passed into syncRemoteConversations and checked by performSync. The callable resets it to
   * false before each sync.
   */
  public final AtomicBoolean syncInProgress;
  /**
   * toSerialized lets requestSync be called from several threads without overlapping onNext calls
   * on the subject.
   */
  public final Subject<SyncRequest> requests;
  /**
   * Results are not buffered, so a caller must subscribe through observeSync before calling
   * requestSync, or it misses its result.
   */
  public final PublishSubject<SyncResult> completions;
  public final Disposable subscription;

  /**
   * This is the current sync status.
   */
  public final AtomicReference<SyncStatus> status;

  /**
   * Replays the latest status to each new subscriber.
   */
  public final BehaviorSubject<SyncStatus> statusSubject;

  public final CsApp app;
  public final CsAccount account;
  public final ConversationManager conversationManager;

  public SyncManager(CsApp app, CsAccount account,
      ConversationManager conversationManager) {
    this.app = app;
    this.account = account;
    syncInProgress = new AtomicBoolean(false);
    this.conversationManager = conversationManager;

    // A subject is both a Subscriber and an Observable.
    // PublishSubject means that the messages go through without buffering.
    requests = PublishSubject.<SyncRequest>create().toSerialized();
    completions = PublishSubject.create();
    SyncStatus syncStatus = new SyncStatus();
    syncStatus.syncing = false;
    syncStatus.pending = false;
    status = new AtomicReference<SyncStatus>(syncStatus);
    // Seeded with the same object stored in status, so the reference and the subject share one
    // mutable SyncStatus.
    statusSubject = BehaviorSubject.createDefault(status.get());
    // fromCallable runs synchronously when flatMap subscribes to it, so requests are processed one
    // at a time on the single io worker used by observeOn.
    subscription = requests.observeOn(Schedulers.io())
        .flatMap(request -> Observable.fromCallable(new SyncManager$1(app, request, this))
            .onErrorReturn(e -> {
              Timber.e(e, "Error syncing data.");
              SyncResult failed = new SyncResult(request.requestId, request.conversation);
              failed.error = e;
              return failed;
            }))
        .subscribe(completions::onNext, RxUtils.createEmptyAction());
  }

  /**
   * Request a sync to the Android system.
   */
  public static void requestSystemSync(CsApp app) {
    final Account[] accounts =
        AccountManager.get(app).getAccountsByType("com.fentevia");
    // No account of this type means no sync adapter target, so the request is logged and dropped.
    if (accounts.length == 0) {
      Timber.w("Requested a Sync without account");
      return;
    }
    // Only the first matching account is used. syncOnce asks for a single run with empty extras
    // instead of a periodic sync.
    ContentResolver.requestSync(
        new android.content.SyncRequest.Builder()
            .setSyncAdapter(accounts[0], "com.fentevia.mobile.provider.dataprovider")
            .setExtras(Bundle.EMPTY)
            .syncOnce()
            .build());
  }

  /**
   * Emits only results whose id equals requestId. If no result arrives within two minutes, the
   * stream fails with a TimeoutException.
   */
  public final Observable<SyncResult> observeSync(final Long requestId) {
    return completions.filter(result -> result.id == requestId)
        .timeout(2, TimeUnit.MINUTES);
  }

  /**
   * Request an async sync with given parameters.
   */
  public final void requestSync(long requestId, Conversation conversation) {
    // The new request has useService and notifyFailure set to false.
    SyncRequest request = new SyncRequest(requestId, conversation);
    requests.onNext(request);
  }

  public final SyncResult performSync(SyncRequest request) {
    // The result carries the request id and conversation so that observeSync can match it even
    // when the sync is skipped.
    SyncResult result = new SyncResult(request.requestId, request.conversation);

    // Any one of these conditions marks the result as skipped and returns before any network work
    // or analytics.
    if (account.userId == null || syncInProgress.get() || !account.isMember2()) {
      result.skipped = true;
      return result;
    }

    boolean notifyFailure = request.notifyFailure;

    final ConversationManager syncAdapter = conversationManager;
    final NotificationController notificationController = syncAdapter.notificationController;
    final InboxObserver inboxObserver = syncAdapter.inboxObserver;
    final CsAccount account = syncAdapter.account;
    // When non-null, the request's conversation becomes the only entry of the list passed to
    // syncRemoteConversations. Otherwise the list is empty.
    final Conversation conversationId = request.conversation;

    Timber.d("Performing sync");
    long start = System.nanoTime();

    try {
      // Paused for the duration of the sync. The outer finally unpauses it on every path,
      // including thrown exceptions.
      inboxObserver.setPaused(true);
      try {
        ArrayList<Conversation> conversations = new ArrayList<Conversation>(0);
        if (conversationId != null) {
          conversations.add(conversationId);
        }
        syncAdapter.syncRemoteConversations(InboxFilter.ALL, result, syncAdapter.account.userId,
            conversations, syncInProgress);
        // Reached only when the sync did not throw, so the stored failure state is reset after a
        // success.
        account.clearSyncFailure();
      } catch (final ApiHttpException e) {
        // Notify once the sync has kept failing for more than an hour
        if (account.hasSyncFailure()) {
          // For example, a first failure at time T followed by a failure at T + 3,600,001 ms shows
          // the notification once, and the stored flag prevents repeats.
          long firstFailureTime = account.getSyncFirstFailureTime();
          if (System.currentTimeMillis() - firstFailureTime > 3600000L
              && !account.hasSyncFailureNotification()) {
            Timber.w("Showing SyncInboxFailed Notification");
            notificationController.showInboxSyncFailedNotification(notifyFailure);
            account.setSyncFailureNotification();
          }
        } else {
          // The first failure only records its time, and no notification is shown yet.
          account.setSyncFirstFailureTime(System.currentTimeMillis());
        }
        // Rethrown so that the outer catch can classify the error and update the counters.
        throw e;
      }
      // Reached only after a sync that did not throw.
      Timber.d("Performing sync succeed");
      notificationController.notificationManager.cancel(1002);
      syncAdapter.cleanupInboxIfHidden();
    } catch (final RemoteException | OperationApplicationException e) {
      // The wrapper is thrown from a catch clause, so the sibling catches below do not handle it.
      // It leaves performSync without an analytics event, and the Rx pipeline turns it into a
      // failed result.
      throw new RuntimeException("Problem applying batch operation", e);
    } catch (final ApiHttpException e) {
      // Without an API error the code is null and falls through to the generic branch, which
      // counts an io error.
      final String errorCode =
          e.hasApiError() ? FenteviaApiUtils.getMainErrorCode(e.apiError) : null;
      if ("access_restricted_member_account".equals(errorCode)) {
        Timber.e(e, "Can not sync conversation for a non-member");
        result.error = e;
        result.authErrors++;
      } else if ("invalid_token".equals(errorCode)) {
        Timber.w("Invalid cookie");
        notificationController.showSessionExpiredNotification();
        result.authErrors++;
      } else {
        Timber.e(e, "Error syncing data.");
        result.error = e;
        result.ioErrors++;
      }
    } catch (final Throwable e) {
      // Other throwables record the error but increment neither counter.
      result.error = e;
      Timber.e(e, "Error syncing data.");
    } finally {
      inboxObserver.setPaused(false);
    }

    // The elapsed time covers the whole attempt, whether it succeeded or failed.
    long end = System.nanoTime();
    long elapsedMs = TimeUnit.NANOSECONDS.toMillis(end - start);

    final Bundle bundle = new Bundle(5);
    bundle.putLong("process_time", elapsedMs);
    bundle.putLong("conversation_update", result.updates);
    // Added only when syncRemoteConversations set a speed.
    if (result.networkSpeed != null) {
      bundle.putLong("network_speed", result.networkSpeed);
    }
    bundle.putBoolean("failed", result.error != null);
    if (result.error != null) {
      String failedCause;
      // Connection problems are classified before HTTP errors. Insecure peer is checked first,
      // then no network, then a generic connection error.
      if (ThrowableUtilsKt.isConnectionError(result.error)) {
        if (ThrowableUtilsKt.isPeerUnverifiedError(result.error)) {
          failedCause = "connection_insecure";
        } else if (ThrowableUtilsKt.isNetworkUnavailable(result.error)) {
          failedCause = "no_connection";
        } else {
          failedCause = "connection_error";
        }
      } else if (ThrowableUtilsKt.hasCause(ApiHttpException.class, result.error)) {
        ApiHttpException httpException =
            ThrowableUtilsKt.findCause(ApiHttpException.class, result.error);
        // An API error code in the body takes precedence over the HTTP status.
        if (httpException.hasApiError()) {
          failedCause = FenteviaApiUtils.getMainErrorCode(httpException.apiError);
        } else if (httpException.isClientError()) {
          // A 404 without an API error, for example, is logged as "http_client_error_404".
          failedCause = "http_client_error_" + httpException.response.code();
        } else if (httpException.response.code() >= 500) {
          if (httpException.hasApiError()
              && "server_maintenance".equals(
                  FenteviaApiUtils.getMainErrorCode(httpException.apiError))) {
            failedCause = "server_maintenance";
          } else {
            // A 503 without an API error, for example, is logged as "http_server_error_503".
            failedCause = "http_server_error_" + httpException.response.code();
          }
        } else {
          // Covers status codes that are neither client errors nor 500 or above.
          failedCause = "unknown_error";
        }
      } else {
        failedCause = "unknown_error";
      }
      bundle.putString("failed_cause", failedCause);
    }
    // Logged after every non-skipped sync that returns normally, successful or not.
    syncAdapter.analytics.logEvent(bundle, "inbox_synced");

    return result;
  }

  /**
   * Its only constructor fixes useService and notifyFailure to false.
   */
  public static class SyncRequest {
    public final long requestId;
    public final boolean useService;
    public final boolean notifyFailure;
    public final Conversation conversation;

    public SyncRequest(long requestId, Conversation conversation) {
      this.requestId = requestId;
      this.useService = false;
      this.notifyFailure = false;
      this.conversation = conversation;
    }
  }

  /**
   * Plain mutable fields with no locking. One instance is shared by the atomic reference and the
   * behavior subject.
   */
  public static class SyncStatus {
    public boolean syncing;
    public boolean pending;
  }

  public static class SyncResult {
    public final long id;
    public final Conversation conversation;
    public final ArrayMap extras;
    public boolean skipped;
    public long updates;
    public long entries;
    public long authErrors;
    public long ioErrors;
    public Long networkSpeed;
    public Throwable error;

    public SyncResult(long id, Conversation conversation) {
      this.skipped = false;
      this.id = id;
      this.conversation = conversation;
      this.extras = new ArrayMap<>(1);
    }

    /**
     * Copies the counters into the system's SyncStats. Parse and delete counts are always reported
     * as zero.
     */
    public final void applyToStats(SyncStats stats) {
      stats.numAuthExceptions = authErrors;
      stats.numIoExceptions = ioErrors;
      stats.numParseExceptions = 0;
      stats.numUpdates = updates;
      stats.numDeletes = 0;
      stats.numEntries = entries;
    }
  }
}
