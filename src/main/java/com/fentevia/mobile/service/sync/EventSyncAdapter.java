/*
 * Syncs the member's events for the Android sync framework and passes them to EventAlarmManager so
 * it can update alarms. onPerformSync ignores upload-only requests, and it stops unless
 * injectAuthenticated succeeds and this.account.isMember2() is true. It then makes one blocking
 * getEvents call and hands the body list to updateAlarms. Failures are logged, and only errors
 * whose direct cause is not a timeout or interruption are counted in the sync stats.
 */
package com.fentevia.mobile.service.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.SyncResult;
import android.os.Bundle;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.service.alarm.EventAlarmManager;
import com.fentevia.mobile.ui.util.ThrowableUiKt;



import java.util.List;
import java.util.concurrent.TimeoutException;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class EventSyncAdapter extends AbstractThreadedSyncAdapter {
  public FenteviaServiceAPI api;
  public CsAccount account;
  public EventAlarmManager alarmManager;
  public Retrofit retrofit;

  public final CsApp app;

  public EventSyncAdapter(CsApp app) {
    super(app, false);
    this.app = app;
  }

  @Override
  public final void onSyncCanceled() {
    super.onSyncCanceled();
    Timber.d("Canceling sync events requested");
  }

  @Override
  public final void onPerformSync(Account account, Bundle extras, String authority,
      ContentProviderClient provider, SyncResult syncResult) {
    boolean uploadOnly = extras.getBoolean(ContentResolver.SYNC_EXTRAS_UPLOAD, false);
    boolean manualSync = extras.getBoolean("force", false);
    boolean initialize = extras.getBoolean("initialize", false);

    if (uploadOnly) {
      Timber.v("Sync messages requested for upload only. Just ignore.");
      return;
    }

    Timber.d("Beginning event sync for account %s, uploadOnly=%s, manualSync=%s, initialize=%s",
        account.name, uploadOnly, manualSync, initialize);

    // The injected fields api, account, alarmManager and retrofit are read only after this check
    // returns true.
    if (!app.injectAuthenticated(this)) {
      Timber.w("Tried to sync events for account %s but the user is not authenticated",
          account.name);
      syncResult.stats.numAuthExceptions++;
      return;
    }

    // this.account is the injected CsAccount, not the android Account parameter; a non-member is
    // reported as an auth exception, just like an unauthenticated user.
    if (!this.account.isMember2()) {
      Timber.w("Tried to sync events for account %s but the user is not a member",
          account.name);
      syncResult.stats.numAuthExceptions++;
      return;
    }

    Timber.d("Begin syncing events");

    try {
      List events = (List) api.getEvents(this.account.userId, 1, 25)
          .compose(RetrofitUtils.responseTransformer(retrofit))
          .map(response -> ((Response) response).body())
          .blockingSingle();

      alarmManager.updateAlarms(events);
    } catch (Exception e) {
      // Only the direct cause is checked, so a timeout wrapped more than one level deep is counted
      // as an I/O error below.
      if (e.getCause() instanceof TimeoutException
          || e.getCause() instanceof InterruptedException) {
        Timber.w(e, "Timeout while waiting for events sync result");
      } else {
        ThrowableUiKt.logThrowable(e, "EventSyncAdapter", "syncing events", true);
        // numIoExceptions marks a soft error, which lets the sync framework schedule a retry.
        syncResult.stats.numIoExceptions++;
      }
    }
  }
}
