/*
 * Runs a background GCM task that sends the device's current location to the server as the user's
 * last known location and stores the user the server returns. a() first requires an authenticated
 * app, which also triggers injection, and the fine-location permission. It then blocks on a chain:
 * HangoutManager location request, then PUT of the user, then an account update on the main
 * thread. A finished run cancels all pending tasks for this service, and an API or IO error asks
 * GCM to retry.
 */
package com.fentevia.mobile.service.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Retrofit;

import timber.log.Timber;

public class UpdateLocationService extends GcmTaskService {
  @Inject CsApp app;
  @Inject CsAccount account;
  @Inject FenteviaServiceAPI serviceApi;
  @Inject GcmNetworkManager gcmNetworkManager;
  @Inject HangoutManager hangoutManager;
  @Inject Retrofit retrofit;

  /**
   * A null intent is stopped and reported as a failure here rather than being passed to the
   * superclass.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null) {
      Timber.w("UpdateLocationService - Invalid GcmTask null intent.");
      stopSelf();
      return GcmTaskService.RESULT_FAILURE;
    }
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * The lint suppression relies on the ACCESS_FINE_LOCATION check made before any location
   * request.
   */
  @SuppressLint("MissingPermission") @Override public final int a() {
    Timber.i("UpdateLocationService - task start...");
    if (!((CsApp) getApplicationContext()).injectAuthenticated(this)) {
      Timber.i("UpdateLocationService - cancelled due to non authenticated user.");
      return GcmTaskService.RESULT_SUCCESS;
    }
    if (!PlatformUtils.hasPermission(app, Manifest.permission.ACCESS_FINE_LOCATION)) {
      Timber.w("UpdateLocationService - Cannot register geofence due to location permission");
      // A missing permission is reported as success so GCM does not keep retrying a task that
      // cannot get a location.
      return GcmTaskService.RESULT_SUCCESS;
    }
    try {
      final Observable<User> userObservable;
      if (account == null || !account.isValid()) {
        Timber.w("No CsAccount associated");
        // With no valid account the stream is empty, so the run still ends on the success path and
        // cancels pending tasks.
        userObservable = Observable.empty();
      } else {
        // Each location is turned into a server update, and each returned user is then saved to
        // the account.
        userObservable = hangoutManager.requestLocation(false) //
            .toObservable() //
            .flatMap(location -> putLocation(location)) //
            .flatMap(user -> updateUser(user));
      }
      // Perform blocking call on service thread.
      userObservable.blockingSubscribe();

      // Successful run, cancel pending location update tasks.
      gcmNetworkManager.cancelAllTasks(UpdateLocationService.class);
      return GcmTaskService.RESULT_SUCCESS;
    } catch (Throwable e) {
      Timber.e(e, "UpdateLocationService - Error while updating location.");

      // Same retry rule as the account refresh: an ApiHttpException or IOException cause gives
      // RESULT_RESCHEDULE, and anything else gives RESULT_FAILURE.
      if (BugReporter.hasCause(e, ApiHttpException.class) || BugReporter.hasCause(e, IOException.class)) {
        // API or network error, retry
        return GcmTaskService.RESULT_RESCHEDULE;
      }

      return GcmTaskService.RESULT_FAILURE;
    }
  }

  /**
   * Uses account.userId both as the user to update and inside the body, copying only the latitude
   * and longitude from the platform Location.
   */
  private ObservableSource<User> putLocation(Location location) throws Exception {
    return serviceApi.putUser(account.userId, User.updateLastKnownLocation(account.userId,
        com.fentevia.api.cs.model.Location.create(location.getLatitude(), location.getLongitude())));
  }

  /**
   * observeOn moves to the main thread before the user is handed to saveUser through
   * RxUtils.consumeAndReturn, so the account is updated on that thread.
   */
  private Observable<User> updateUser(User user) {
    return Observable.fromCallable(() -> identityUser(user)) //
        .observeOn(AndroidSchedulers.mainThread()) //
        .flatMap(RxUtils.consumeAndReturn(this::saveUser));
  }

  private void saveUser(User user) throws Exception {
    account.setUser(user);
  }

  private static User identityUser(User user) throws Exception {
    return user;
  }

  /**
   * Queues at most one run window of 0 to 300 seconds with the "update-location" tag. account must
   * be non-null, and nothing is queued when it is invalid.
   */
  public static void scheduleLocationUpdate(GcmNetworkManager gcmNetworkManager,
      CsAccount account) {
    if (!account.isValid()) return;
    gcmNetworkManager.schedule( //
        new OneoffTask.Builder() //
            .setService(UpdateLocationService.class) //
            .setExecutionWindow(0L, 5 * 60L)//  Within 5 minutes one-off refresh.
            .a() //
            .b() //
            .c() //
            .setTag("update-location") //
            .e());
  }

  public static void cancelLocationUpdate(GcmNetworkManager gcmNetworkManager) {
    // Cancels every queued task for this service, whatever its tag.
    gcmNetworkManager.cancelAllTasks(UpdateLocationService.class);
  }
}
