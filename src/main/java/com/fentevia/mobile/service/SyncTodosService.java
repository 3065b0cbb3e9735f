package com.fentevia.mobile.service;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.dashboard.CompletedTodos;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.util.AndroidSchedulers;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask$Builder;
import com.google.android.gms.gcm.TaskParams;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * GCM Network Manager task that syncs the user's completed todos.
 */
public class SyncTodosService extends GcmTaskService {
  @Inject GcmNetworkManager gcmNetworkManager;
  @Inject CsAccount account;
  @Inject FenteviaServiceAPI api;
  @Inject HttpCacheHolder httpCache;

  /**
   * The method is static and synchronized, so concurrent callers serialize on the class while the
   * task is built and submitted.
   */
  public static synchronized void schedule(GcmNetworkManager gcmNetworkManager) {
    scheduleOneOff(gcmNetworkManager);
  }

  public static void cancel(GcmNetworkManager gcmNetworkManager) {
    gcmNetworkManager.a(SyncTodosService.class);
  }

  private static void scheduleOneOff(GcmNetworkManager gcmNetworkManager) {
    gcmNetworkManager.a(new OneoffTask$Builder()
        .a(SyncTodosService.class)
        .a(0L, 3600L)
        .a(0)
        .a(true)
        .b(true)
        .a("sync-todos")
        .b());
  }

  @Override public void a() {
    super.a();
    Timber.d("Sync Todos.onInitializeTasks");
    if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) {
      return;
    }
    if (account.isTodoSyncPending()) {
      Timber.i("Sync Todos re scheduling after app update or gcm update.");
      scheduleOneOff(this.gcmNetworkManager);
    }
  }

  /**
   * Returns 0 for an unauthenticated user, for nothing to sync, or for a successful post, and
   * returns 1 after any error thrown while posting.
   */
  @Override public int a(TaskParams taskParams) {
    Timber.i("Sync Todos task start...");
    if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) {
      Timber.w("Sync Todos cancelled due to non authenticated user.");
      return 0;
    }
    List<String> completedTodos = new ArrayList<>(3);
    if (account.isVerificationTodoCompleted()) {
      completedTodos.add("verification");
    }
    if (account.isSafetyTodoCompleted()) {
      completedTodos.add("safety");
    }
    if (account.isUberTodoCompleted()) {
      completedTodos.add("uber");
    }
    if (completedTodos.size() == 0) {
      Timber.w("No todos need to be synced.");
      return 0;
    }

    try {
      api.postCompletedTodos(account.getUserId(), new CompletedTodos(completedTodos))
          .doOnNext(new SyncTodosService$2(this))
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(new SyncTodosService$1(this))
          // Blocks until the request has completed.
          .toBlocking()
          .first();
      Timber.i("Sync Todos succeeded.");
      return 0;
    } catch (Throwable e) {
      Timber.e(e, "Error while syncing todos.");
    }
    return 1;
  }
}
