/*
 * Defines the setup flow's entry screen and its presenter, which signs the user in through
 * Facebook. The screen is a Parcelable key whose Blueprint side names a scope and supplies an
 * empty module. The singleton Presenter owns a FacebookHelper whose listener turns a granted user
 * id into a FACEBOOK_CONNECT session request sent through AuthManager. It keeps that request's
 * subscription and one to the setup presenter's state stream, tells the attached EntryView when to
 * show its loading state, and disposes both subscriptions when its scope exits.
 */
package com.fentevia.mobile.ui.setup;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.session.ActionType;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.manager.FacebookHelper;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.UiAnalyticsKt;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.util.PersistentScreen;
import com.facebook.FacebookException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Singleton;

import timber.log.Timber;

@Layout(R.layout.screen_entry)
@KeyboardOptions(adjustResize = true, alwaysHide = true)
public class EntryScreen extends PersistentScreen implements Blueprint {
  /**
   * Rebuilds a screen through the Parcel constructor, which leaves all reading to
   * PersistentScreen.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override public EntryScreen createFromParcel(Parcel parcel) {
      return new EntryScreen(parcel);
    }

    @Override public EntryScreen[] newArray(int size) {
      return new EntryScreen[size];
    }
  };

  public EntryScreen() {
  }

  public EntryScreen(Parcel in) {
    super(in);
  }

  @Override public String getMortarScopeName() {
    // The scope name is the class name, so every EntryScreen instance yields the same scope name.
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Module
  public static class DaggerModule {
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<EntryView> {

    public final FacebookHelper facebookHelper;
    public final Analytics analytics;
    public final SetupActivityBlueprint.Presenter setupPresenter;
    /**
     * Holds the running session request; onLoad checks whether it is still active to decide if the
     * loading state is shown.
     */
    public Disposable subscription;
    public Disposable stateSubscription;
    public SessionRequest sessionRequest;

    public Presenter(final CsApp app, final SetupActivityBlueprint.Presenter setupPresenter,
        final AuthManager authManager, Analytics analytics) {
      super(app, setupPresenter);
      this.setupPresenter = setupPresenter;
      this.analytics = analytics;
      facebookHelper =
          new FacebookHelper(FacebookHelper.READ_PERMISSIONS, new FacebookHelper.SessionListener() {
            @Override public void onSuccess(String userId) {
              Timber.d("Facebook Session opened \nPost Session: Facebook");
              sessionRequest = SessionRequest.Factory.create(ActionType.FACEBOOK_CONNECT, userId);
              // subscribe takes the success consumer first and the error consumer second, so the
              // PresenterCallback given 0 receives the session result and the one given 1 the
              // failure, both on the main thread.
              subscription = authManager.createSession(sessionRequest)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new PresenterCallback(Presenter.this, 0),
                      new PresenterCallback(Presenter.this, 1));
            }

            @Override public void onCancel() {
              Timber.d("Connect with Facebook cancelled.");
              // The view is read once into a local; it is null while no EntryView is attached, and
              // then there is nothing to update.
              EntryView view = Presenter.this.view;
              if (view == null) {
                return;
              }
              view.showState(false);
            }

            @Override public void onError(FacebookException error) {
              Timber.e(error, "Error opening a Facebook Session");
              final EntryView view = Presenter.this.view;
              if (view == null) {
                return;
              }
              final String message = error.getMessage();
              // The snackbar text is picked by matching the exception message: the login refusal
              // text maps to a requirements message, CONNECTION_FAILURE to a no-internet message,
              // and anything else, a null message included, to a generic Facebook error. Each
              // choice is reported to analytics with the same string resource.
              if (message != null && error.getMessage().contains("We could not log you in")) {
                AlertNotifier.showSnackbar(view, R.string.error_connecting_due_to_facebook_requirements);
                UiAnalyticsKt.trackErrorSnackbar(Presenter.this.analytics,
                    R.string.error_connecting_due_to_facebook_requirements);
              } else if (error.getMessage() != null && error.getMessage().contains("CONNECTION_FAILURE")) {
                AlertNotifier.showSnackbar(view,
                    com.fentevia.mobile.android.R.string.error_connection_no_internet);
                UiAnalyticsKt.trackErrorSnackbar(Presenter.this.analytics,
                    com.fentevia.mobile.android.R.string.error_connection_no_internet);
              } else {
                AlertNotifier.showSnackbar(view, R.string.error_connecting_to_facebook);
                UiAnalyticsKt.trackErrorSnackbar(Presenter.this.analytics, R.string.error_connecting_to_facebook);
              }
              view.showState(false);
            }
          });
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      EntryView view = this.view;
      if (view == null) {
        return;
      }
      // Subscribing only while the previous state subscription is inactive keeps repeated onLoad
      // calls from stacking duplicate subscribers on the singleton presenter.
      if (RxUtils.isInactive(stateSubscription)) {
        stateSubscription = setupPresenter.stateObservable.subscribe(new PresenterCallback(this, 2),
            RxUtils.createEmptyAction());
      }
      // A view attached while a session request is still in flight shows the spinner instead of
      // the login buttons.
      view.showState(RxUtils.isActive(subscription));
    }

    @Override public void onExitScope() {
      super.onExitScope();
      // Both subscriptions are disposed and cleared together, so no result from the old scope
      // reaches a later view.
      RxUtils.disposeIfActive(subscription);
      subscription = null;
      RxUtils.disposeIfActive(stateSubscription);
      stateSubscription = null;
      RxUtils.disposeIfActive(null);
    }
  }
}
