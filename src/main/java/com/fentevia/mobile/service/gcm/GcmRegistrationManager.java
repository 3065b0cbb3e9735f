/*
 * Obtains a Firebase instance-ID token, sends it to the Fentevia service as a device registration
 * for the current user and stores it on the account. registerIfAvailable requires Play services
 * and a logged-in account, then hands the work to GcmRegistrationTaskService before Oreo or
 * GcmRegistrationIntentService otherwise, and both of these call register off the main thread.
 * register holds a static lock, clears the stored token on any failure and cancels pending
 * registration jobs on success.
 */
package com.fentevia.mobile.service.gcm;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.DeviceRegistration;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.zzam;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class GcmRegistrationManager {

  /**
   * Static, so registrations from separate manager instances are serialized too, not only calls on
   * one instance.
   */
  private static final Object lock = new Object();
  private final CsApp app;
  private final CsAccount account;
  private final FenteviaServiceAPI serviceApi;
  private final GcmNetworkManager gcmNetworkManager;
  /**
   * When null, register fetches the default token instead of requesting one for this sender.
   */
  private final String senderId;

  public GcmRegistrationManager(CsApp app, CsAccount account, FenteviaServiceAPI serviceApi,
      GcmNetworkManager gcmNetworkManager, final String senderId) {
    this.app = app;
    this.account = account;
    this.serviceApi = serviceApi;
    this.gcmNetworkManager = gcmNetworkManager;
    this.senderId = senderId;
  }

  public synchronized final void registerIfAvailable(GoogleApiAvailability googleApiAvailability,
      boolean isOreoAboveDevice) {
    // check if Play services are available before registering
    int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(app);
    // Any Play services status other than SUCCESS returns silently, with no job scheduled and no
    // error reported.
    if (resultCode != ConnectionResult.SUCCESS) {
      return;
    }
    if (!account.isLoggedIn()) return;
    if (!isOreoAboveDevice) {
      GcmRegistrationTaskService.schedule(gcmNetworkManager);
    } else {
      GcmRegistrationIntentService.start(gcmNetworkManager, app);
    }
  }

  final void register() throws IOException, FirebaseInstanceIDFailedException, ExecutionException,
                                                                          InterruptedException {
    synchronized (lock) {
      Timber.i("GCM Registration started..");
      try {
        final String userId = account.userId;

        String token;
        if (senderId == null) {
          FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
          // blocking call
          token = Tasks.await(firebaseInstanceId.a(zzam.a(firebaseInstanceId.c), "*")).a();
        } else {
          token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
        }
        Timber.d("GCM Registration Token received: %s", token != null);
        if (token == null) {
          throw new FirebaseInstanceIDFailedException("FirebaseInstanceId Token is null");
        }
        final DeviceRegistration device = new DeviceRegistration(token);
        // The token is stored on the account only after this call returns without throwing.
        serviceApi.registerDevice(userId, device).c();

        account.setGcmToken(token);
        Timber.i("GCM Registration succeeded.");
        // Cancel our job in case we have one scheduled somewhere
        GcmRegistrationTaskService.cancel(gcmNetworkManager);
      } catch (Throwable e) {
        // A cleared token makes GcmRegistrationTaskService.b() schedule the job again for a
        // logged-in account; the rethrow lets the caller log and retry.
        account.setGcmToken(null);
        throw e;
      }
    }
  }

  public static class FirebaseInstanceIDFailedException extends Exception {

    public FirebaseInstanceIDFailedException(String s) {
      super(s);
    }
  }
}
