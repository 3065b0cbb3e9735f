/*
 * Singleton presenter for the onboarding activity. It starts navigation on a backstack that holds
 * just a PathPickScreen and tracks screens through the shared analytics helper. It offers five
 * exits, each of which marks onboarding as finished, launches an intent built by MainActivity and
 * closes the current activity.
 */
package com.fentevia.mobile.ui.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.flow.Backstack;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.hangout.HangoutsScreen;
import com.fentevia.mobile.ui.util.ScreenAnalyticsKt;
import androidx.arch.core.util.Function;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnboardingActivityBlueprint$Presenter extends BaseActivityPresenter<OnboardingView> {

  @Inject OnboardingActivityBlueprint$Presenter(Parcer<Object> parcer, ActivityOwner activityOwner,
      KeyboardOwner keyboardOwner, Analytics analytics, GoogleApiAvailability googleApiAvailability,
      FirebaseDynamicLinks firebaseDynamicLinks) {
    super(analytics, parcer, activityOwner, keyboardOwner, googleApiAvailability);
  }

  @Override public final Backstack createBackstack() {
    // A fresh backstack always has PathPickScreen as its only entry.
    return Backstack.of(new PathPickScreen());
  }

  @Override public final Object getViewState() {
    return new PathPickScreen();
  }

  @Override public final void trackScreen(Analytics analytics, Blueprint screen) {
    ScreenAnalyticsKt.trackScreen(analytics, screen);
  }

  public final void finishToMain() {
    finishOnboardingWith(MainActivity::mainIntent);
  }

  public final void finishToFlow() {
    finishOnboardingWith(MainActivity::flowIntent);
  }

  public final void finishToAltMain() {
    finishOnboardingWith(MainActivity::altMainIntent);
  }

  public final void finishToHangouts() {
    // This goes through a helper because the hangouts intent needs an extra mode argument, fixed
    // at AVAILABLE, that the one-argument Function cannot carry.
    finishOnboardingWith(OnboardingActivityBlueprint$Presenter::createHangoutsIntent);
  }

  private static Intent createHangoutsIntent(Activity activity) {
    return MainActivity.hangoutsIntent(activity, HangoutsScreen.Mode.AVAILABLE);
  }

  public final void finishToMainHome() {
    finishOnboardingWith(MainActivity::mainHomeIntent);
  }

  /**
   * Does nothing at all when no activity is attached: the onboarding status stays unchanged and no
   * navigation happens. Otherwise the status is saved as FINISHED before the new intent is built
   * and started, and finish then removes the onboarding activity so that Back does not return to
   * it.
   */
  private void finishOnboardingWith(Function<Activity, Intent> activityIntent) {
    Activity activity = getActivity();
    if (activity != null) {
      AccountUtils.setOnboardingStatus(activity, AccountUtils.OnboardingStatus.FINISHED);
      activity.startActivity(activityIntent.apply(activity));
      activity.finish();
    }
  }
}
