/*
 * Ride screen presenter, kept as a singleton in its graph. It hands the base class its shared
 * owners and services and keeps CsAccount to decide the first screen. The default backstack starts
 * from getFirstScreen, and finishRide records the finished ride and moves the user to
 * MainActivity.
 */
package com.fentevia.mobile.ui.ride;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.AccountUtils$RideStatus;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.Backstack;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.util.Function;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public class RideActivityBlueprint$Presenter extends BaseActivityPresenter<RideView> {
    private final CsAccount account;

    @Inject RideActivityBlueprint$Presenter(Parcer<Object> parcer, ActivityOwner activityOwner, KeyboardOwner keyboardOwner, Analytics analytics,
        GoogleApiAvailability googleApiAvailability, CsAccount account) {
      super(analytics, parcer, activityOwner, keyboardOwner, googleApiAvailability);
      this.account = account;
    }

    @Override public Backstack getDefaultBackstack() {
      // Built from getFirstScreen, so the default backstack follows the same stored ride photo
      // check.
      return Backstack.a(getFirstScreen());
    }

    // Reopen the stored ride photo when there is one, otherwise start without a photo.
    @Override public Object getFirstScreen() {
      // For example, hasRidePhoto true with a null ridePhotoUri falls to fromUri(null), so
      // Uri.parse is only called on a non-null string.
      return account.hasRidePhoto && account.ridePhotoUri != null
          ? RidePhotoScreen.fromUri(Uri.parse(account.ridePhotoUri))
          : RidePhotoScreen.fromUri(null);
    }

    public void finishRide() {
      Function<Activity, Intent> intentFactory = MainActivity::createIntent;
      Activity activity = getActivity();
      // With no attached activity the call does nothing at all, and the ride status is left
      // unchanged.
      if (activity != null) {
        // The FINISHED status is saved before MainActivity is started and this activity finishes.
        AccountUtils.setRideStatus(activity, AccountUtils$RideStatus.FINISHED);
        activity.startActivity(intentFactory.apply(activity));
        activity.finish();
      }
    }
  }
