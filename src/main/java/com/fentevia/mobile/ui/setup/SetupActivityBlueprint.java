package com.fentevia.mobile.ui.setup;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.dagger.Provides;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Backstack;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.AccountSuspendedPresenter;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.BaseActivityBlueprint;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.onboarding.OnboardingActivity;
import com.fentevia.mobile.ui.util.ScreenAnalyticsKt;
import com.fentevia.mobile.ui.view.AccountSuspendedPopup;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Blueprint of the signed-out activity. Its Presenter drives the Flow of setup screens, which
 * always starts with EntryScreen.
 */
public final class SetupActivityBlueprint extends BaseActivityBlueprint {
  SetupActivityBlueprint(String path) {
    super(path);
  }

  /**
   * Each call returns a new module; every provider on it is static.
   */
  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Module public static class DaggerModule {
    /**
     * Singletons, so the Presenter, the setup screens and the injected views share one
     * ActivityOwner and one KeyboardOwner.
     */
    @Provides @Singleton static ActivityOwner provideActivityOwner() {
      return new ActivityOwner();
    }

    @Provides @Singleton static KeyboardOwner provideKeyboardOwner() {
      return new KeyboardOwner();
    }

    /**
     * Unscoped: each request returns the current flowPath of the single Presenter.
     */
    @Provides static FlowPath provideAppFlow(Presenter presenter) {
      return presenter.flowPath;
    }

    @Provides static BaseActivityPresenter provideActivityPresenter(Presenter presenter) {
      return presenter;
    }
  }

  /**
   * One instance per graph; FlowPath and BaseActivityPresenter both resolve to it.
   */
  @Singleton public static class Presenter extends BaseActivityPresenter<SetupView> {
    /**
     * Activity results of SetupActivity. EntryScreen hands them to the Facebook callback manager.
     */
    public final Observable<OnActivityResultEvent> stateObservable;

    @Inject public Presenter(Parcer<Object> parcer, ActivityOwner activityOwner,
        KeyboardOwner keyboardOwner, Analytics analytics,
        GoogleApiAvailability googleApiAvailability) {
      super(analytics, parcer, activityOwner, keyboardOwner, googleApiAvailability);
      stateObservable = activityResultSubject;
    }

    /**
     * A log-in answered "you_suspended" reaches the app's account-suspended stream (the
     * interceptor of the signed-out graph), so setup shows the account-suspended popup.
     */
    public final AccountSuspendedPresenter accountSuspendedPopup = new AccountSuspendedPresenter(this);
    private Disposable accountSuspendedSubscription;

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      SetupView setupView = view;
      if (setupView == null) return;
      if (RxUtils.isInactive(accountSuspendedSubscription)) {
        accountSuspendedSubscription = ((CsApp) setupView.getContext().getApplicationContext())
            .listenAccountSuspended()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(suspended -> accountSuspendedPopup.show(new AccountSuspendedPopup.EmptyParcelable()),
                RxUtils.createEmptyAction());
      }
      accountSuspendedPopup.takeView(setupView.accountSuspendedPopup);
    }

    @Override public void onExitScope() {
      super.onExitScope();
      RxUtils.disposeIfActive(accountSuspendedSubscription);
    }

    @Override public Backstack createBackstack() {
      return Backstack.of(getViewState());
    }

    /**
     * The first screen of the signed-out flow.
     */
    @Override public Object getViewState() {
      return new EntryScreen();
    }

    @Override public void trackScreen(Analytics analytics, Blueprint screen) {
      ScreenAnalyticsKt.trackScreen(analytics, screen);
    }

    /**
     * A progress popup that the user cannot cancel.
     */
    public final void showProgress(String message) {
      showProgress(message, false);
    }

    /**
     * A session was created by login or Facebook connect: continue with the intent that sent
     * the user here, or the main screen.
     */
    public final void onSignedIn() {
      Activity activity = findActivity();
      if (activity == null) return;
      activity.startActivity(nextIntent(activity));
      finishSetup(activity);
    }

    /**
     * A new account was created: the user picks a path in onboarding first.
     */
    public final void onAccountCreated() {
      Activity activity = findActivity();
      if (activity == null) return;
      OnboardingActivity.start(activity);
      finishSetup(activity);
    }

    private static Intent nextIntent(Activity activity) {
      Intent next = activity.getIntent().getParcelableExtra(SetupActivity.EXTRA_NEXT_INTENT);
      // Only intents of this app are forwarded.
      if (next == null || next.getComponent() == null
          || !activity.getPackageName().equals(next.getComponent().getPackageName())) {
        next = new Intent(activity, MainActivity.class);
      }
      next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      return next;
    }

    /**
     * Tells a waiting AccountManager caller that an account now exists, then closes setup.
     */
    private static void finishSetup(Activity activity) {
      if (activity instanceof SetupActivity) {
        SetupActivity setupActivity = (SetupActivity) activity;
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.fentevia");
        if (accounts.length > 0) {
          Bundle result = new Bundle();
          result.putString(AccountManager.KEY_ACCOUNT_NAME, accounts[0].name);
          result.putString(AccountManager.KEY_ACCOUNT_TYPE, accounts[0].type);
          setupActivity.resultBundle = result;
        }
      }
      activity.finish();
    }
  }
}
