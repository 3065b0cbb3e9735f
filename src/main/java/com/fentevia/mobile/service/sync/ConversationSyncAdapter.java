/*
 * Runs a conversation sync for the Android sync framework by handing the work to SyncManager and
 * blocking the sync thread until the first result arrives. onPerformSync skips upload-only
 * requests and requires injectAuthenticated to succeed before syncManager is used. It subscribes
 * to observeSync before calling requestSync, then copies the outcome into the framework's
 * SyncResult stats. syncDisposable holds the current subscription so that onSyncCanceled, which
 * the framework calls from another thread, can dispose it.
 */
package com.fentevia.mobile.service.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.SyncResult;
import android.os.Bundle;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.manager.SyncManager;


import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.ReplaySubject;

import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class ConversationSyncAdapter extends AbstractThreadedSyncAdapter {
  public static final int DEFAULT_INDEX = 0;

  public SyncManager syncManager;

  public final CsApp app;

  /**
   * Starts as an empty disposable so onSyncCanceled can dispose it even when no sync has
   * subscribed yet.
   */
  public Disposable syncDisposable = Disposables.empty();

  public ConversationSyncAdapter(CsApp app) {
    super(app, false);
    this.app = app;
  }

  @Override
  public final void onSyncCanceled() {
    super.onSyncCanceled();
    Timber.d("Canceling sync conversation requested");
    syncDisposable.dispose();
    syncManager.syncInProgress.set(true);
  }

  @Override
  public final void onPerformSync(Account account, Bundle extras, String authority,
      ContentProviderClient provider, SyncResult syncResult) {
    boolean uploadOnly = extras.getBoolean(ContentResolver.SYNC_EXTRAS_UPLOAD, false);
    boolean manualSync = extras.getBoolean("force", false);
    boolean initialize = extras.getBoolean("initialize", false);

    if (uploadOnly) {
      Timber.v("Sync conversations requested for upload only. Just ignore.");
      return;
    }

    Timber.d("Beginning conversation sync for account %s, uploadOnly=%s, manualSync=%s, initialize=%s",
        account.name, uploadOnly, manualSync, initialize);

    // An auth failure is counted in numAuthExceptions, which the sync framework treats as a hard
    // error, and the method returns before syncManager is used.
    if (!app.injectAuthenticated(this)) {
      Timber.w("Tried to sync conversations from account %s but the user is not authenticated",
          account.name);
      syncResult.stats.numAuthExceptions++;
      return;
    }

    // Point in time passed to the sync manager, relative to now
    long since = System.currentTimeMillis() + -1124223980;
    // A ReplaySubject keeps the result, so a result emitted during requestSync, before the
    // blocking take below, is still delivered.
    ReplaySubject<SyncManager.SyncResult> syncResultSubject = ReplaySubject.create();

    syncDisposable = syncManager.observeSync(since)
        .subscribe(syncResultSubject::onNext,
            syncResultSubject::onError);

    syncManager.requestSync(since, null);

    try {
      // Blocks until the first result or error arrives; an error from observeSync surfaces here as
      // an exception and reaches the catch.
      SyncManager.SyncResult result = syncResultSubject.take(1L).blockingSingle();
      Throwable throwable = result.error;
      // Only RuntimeException errors are rethrown into the catch below; any other error falls
      // through to the stats step.
      if (throwable != null && throwable instanceof RuntimeException) {
        RuntimeException runtimeException = (RuntimeException) throwable;
        throw runtimeException;
      }
      if (!result.skipped) {
        result.applyToStats(syncResult.stats);
      }
    } catch (Exception e) {
      if (ThrowableUtilsKt.hasCause(e, TimeoutException.class)) {
        Timber.w(e, "Timeout while waiting for conversation sync result");
      } else if (ThrowableUtilsKt.hasCause(e, InterruptedException.class)) {
        Timber.w(e, "Interrupted while waiting for conversation sync result");
      } else {
        Timber.e(e, "Error while syncing conversations");
      }
    } finally {
      syncDisposable.dispose();
    }
  }
}
