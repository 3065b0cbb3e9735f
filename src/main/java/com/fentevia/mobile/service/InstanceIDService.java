/*
 * Handles Firebase instance-id token refreshes by logging the refresh and recording an analytics
 * event. It re-registers for push messages only when an authenticated account exists. The
 * application's inject call in onCreate fills the fields, which onTokenRefresh then reads.
 */
package com.fentevia.mobile.service;

import android.os.Bundle;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.service.gcm.GcmRegistrationManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import timber.log.Timber;

public class InstanceIDService extends FirebaseInstanceIdService {
  @Inject CsApp csApp;
  @Inject Analytics analytics;
  @Inject GoogleApiAvailability googleApiAvailability;

  @Override public void onCreate() {
    super.onCreate();
    ((CsApp) getApplicationContext()).inject(this);
  }

  @Override public final void onTokenRefresh() {
    Timber.i("Instance Id token refreshed");
    Bundle params = new Bundle(1);
    params.putString("action", "instance_id_refreshed");
    analytics.trackEvent("app_maintenance", params);

    CsAccount csAccount = csApp.getCsAccount();
    // When there is no account, or the account is not authenticated, only a warning is logged and
    // no registration is attempted.
    if (csAccount != null && csAccount.isAuthenticated()) {
      csApp.get(GcmRegistrationManager.class).register(googleApiAvailability, false);
    } else {
      Timber.w("Instance Id token refreshed but not authenticated");
    }
  }
}
