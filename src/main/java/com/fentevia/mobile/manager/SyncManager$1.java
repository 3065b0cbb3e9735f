/*
 * Runs one sync request and brackets it with status updates. It clears the in-progress flag, marks
 * the shared status as syncing and publishes it, and optionally starts EmptySyncService. It then
 * delegates to performSync. Afterwards it stops the service and resets syncing and pending,
 * publishing the status again whether the sync returned or threw.
 */
package com.fentevia.mobile.manager;

import android.content.Context;
import android.content.Intent;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.service.EmptySyncService;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

class SyncManager$1 implements Callable<SyncManager.SyncResult> {
  public final SyncManager manager;

  public final SyncManager.SyncRequest request;

  public final CsApp app;

  public SyncManager$1(CsApp app, SyncManager.SyncRequest request, SyncManager manager) {
    this.manager = manager;
    this.request = request;
    this.app = app;
  }

  @Override public final SyncManager.SyncResult call() {
    SyncManager manager = this.manager;
    // performSync skips a request while this flag is true, so the flag is cleared first to let
    // this request through.
    manager.syncInProgress.set(false);
    AtomicReference<SyncManager.SyncStatus> status = manager.status;
    SyncManager.SyncStatus statusValue = status.get();
    // Mutates the one SyncStatus instance held by both the reference and the subject, so
    // subscribers holding it see the change before onNext.
    statusValue.syncing = true;

    status.set(statusValue);
    BehaviorSubject<SyncManager.SyncStatus> statusSubject = manager.statusSubject;
    statusSubject.onNext(statusValue);

    // SyncRequest's only constructor sets useService to false, so requests built that way neither
    // start nor stop the service.
    boolean startedService = request.useService;
    boolean stopServiceWhenDone = request.useService;
    Context context = this.app;
    if (startedService) {
      context.startService(new Intent(context, EmptySyncService.class));
    }

    // The finally block also runs when performSync throws. The status then returns to not syncing,
    // and the exception still reaches the onErrorReturn handler in SyncManager.
    try {
      return manager.performSync(request);
    } finally {
      if (stopServiceWhenDone) {
        context.stopService(new Intent(context, EmptySyncService.class));
      }

      SyncManager.SyncStatus syncStatus = status.get();
      syncStatus.syncing = false;
      if (syncStatus.pending) {
        syncStatus.pending = false;
      }
      status.set(syncStatus);
      statusSubject.onNext(syncStatus);
    }
  }
}
