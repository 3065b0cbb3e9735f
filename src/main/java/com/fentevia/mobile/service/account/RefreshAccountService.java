/*
 * Runs a background GCM task that refreshes the signed-in user's account from the server. The
 * static helpers queue one-off tasks for this service, and onInitializeTasks queues one again
 * after an app or GCM update. a() injects the fields only for an authenticated app, then blocks on
 * the MembersManager get-my-user transformer. When that succeeds, a() cancels every pending task
 * for this service. Errors thrown or returned in the result go through resultForError, which asks
 * for a retry on API or IO causes and reports failure otherwise.
 */
package com.fentevia.mobile.service.account;

import android.content.Intent;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.manager.MembersManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

import io.reactivex.Observable;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Retrofit;

import timber.log.Timber;

public class RefreshAccountService extends GcmTaskService {
  @Inject CsAccount account;
  @Inject FenteviaServiceAPI serviceApi;
  @Inject GcmNetworkManager gcmNetworkManager;
  @Inject Retrofit retrofit;
  @Inject MembersManager membersManager;

  @Override public final void onInitializeTasks() {
    super.onInitializeTasks();
    // The injected fields are used only after injectAuthenticated returns true, so nothing is
    // rescheduled for a signed-out user.
    if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) return;
    // called after app update or GCM update
    Timber.i("Refreshing account re scheduling after app update or gcm update.");
    scheduleRefreshTask(gcmNetworkManager);
  }

  /**
   * A null intent is stopped and reported as a failure here rather than being passed to the
   * superclass.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null) {
      Timber.w("Invalid GcmTask null intent.");
      stopSelf();
      return GcmTaskService.RESULT_FAILURE;
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override public final int a() {
    Timber.i("Refreshing account task start...");
    if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) {
      Timber.i("Refreshing account cancelled due to non authenticated user.");
      // Returning success for a signed-out user, or for a missing or invalid account, tells GCM
      // not to retry a task that could not work.
      return GcmTaskService.RESULT_SUCCESS;
    }
    if (account == null || !account.isValid()) {
      Timber.w("No CsAccount associated");
      return GcmTaskService.RESULT_SUCCESS;
    }
    try {
      // blockingFirst waits on the task thread for the first result. An empty stream or an error
      // is thrown and lands in the catch below, so it also goes through resultForError.
      final MembersManager.GetMyUserResult result = Observable //
          .just(MembersManager.GetMyUserAction.create(account.userId)) //
          .compose(membersManager.getMyUserTransformer()) //
          .blockingFirst();
      if (result.error == null) {
        // No error, cancel the pending refresh tasks
        gcmNetworkManager.cancelAllTasks(RefreshAccountService.class);
        return GcmTaskService.RESULT_SUCCESS;
      }
      return resultForError(result.error);
    } catch (Throwable e) {
      return resultForError(e);
    }
  }

  /**
   * Maps a failure to a task result. For example, an IOException cause gives RESULT_RESCHEDULE so
   * GCM retries later, while an IllegalStateException with neither cause gives RESULT_FAILURE.
   */
  private static int resultForError(Throwable e) {
    Timber.e(e, "Error while refreshing account.");
    if (BugReporter.hasCause(e, ApiHttpException.class) || BugReporter.hasCause(e, IOException.class)) {
      // API or network error, retry
      return GcmTaskService.RESULT_RESCHEDULE;
    }
    return GcmTaskService.RESULT_FAILURE;
  }

  /**
   * Schedules a one-off refresh of the user account details.
   */
  public static void scheduleDailyRefresh(GcmNetworkManager gcmNetworkManager) {
    // Queues the same 0 to 60 minute task as the update path, with the "account-refresh" tag.
    scheduleRefreshTask(gcmNetworkManager);
  }

  /**
   * The window bounds are seconds from now, chosen by the caller, and the task gets its own tag.
   * account must be non-null, and nothing is queued when it is invalid.
   */
  public static void scheduleHangoutRefresh(GcmNetworkManager gcmNetworkManager, CsAccount account,
      long windowStartSeconds, long windowEndSeconds) {
    if (!account.isValid()) return;
    gcmNetworkManager.schedule( //
        new OneoffTask.Builder() //
            .setService(RefreshAccountService.class) //
            .setExecutionWindow(windowStartSeconds, windowEndSeconds) //
            .a() //
            .b() //
            .c() //
            .setTag("account-refresh-hangout") //
            .e());
  }

  public static void cancelRefresh(GcmNetworkManager gcmNetworkManager) {
    // Cancels all tasks of this service whatever their tag, including both refresh tags.
    gcmNetworkManager.cancelAllTasks(RefreshAccountService.class);
  }

  /**
   * The execution window is 0 to 3600 seconds.
   */
  private static void scheduleRefreshTask(GcmNetworkManager gcmNetworkManager) {
    gcmNetworkManager.schedule( //
        new OneoffTask.Builder() //
            .setService(RefreshAccountService.class) //
            .setExecutionWindow(0L, 60 * 60L)//  Within 60 minutes one-off refresh.
            .a() //
            .b() //
            .c() //
            .setTag("account-refresh") //
            .e());
  }
}
