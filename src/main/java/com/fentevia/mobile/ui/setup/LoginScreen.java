/*
 * Implements the login step of setup. The screen persists the entered email and password in a
 * parcelable Data object and supplies that object to injection through its module. The Presenter
 * starts a one-time lookup of account emails for autocomplete and validates the form. On login it
 * stores the values in Data and starts a session request observed on the main thread. Both
 * subscriptions are kept so the loading state can be restored on reload and disposed when the
 * scope exits, and navigation goes through the parent setup presenter.
 */
package com.fentevia.mobile.ui.setup;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.Orientation;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Singleton;

import timber.log.Timber;

@Layout(R.layout.screen_login)
@Orientation(1)
@KeyboardOptions(adjustResize = true)
public class LoginScreen extends PersistentScreen implements Blueprint {
  /**
   * DaggerModule.provideData hands out this same instance, so values the presenter writes into it
   * are what writeToParcel saves.
   */
  public final Data data;

  public LoginScreen() {
    data = new Data();
  }

  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Written in the order the Parcel constructor expects: view state first, then data after
    // super(source).
    dest.writeSparseArray(viewState);
    dest.writeParcelable(data, flags);
  }

  public static final Parcelable.Creator<LoginScreen> CREATOR = new Parcelable.Creator<LoginScreen>() {
    @Override public LoginScreen createFromParcel(Parcel source) {
      return new LoginScreen(source);
    }

    @Override public LoginScreen[] newArray(int size) {
      return new LoginScreen[size];
    }
  };

  public LoginScreen(Parcel source) {
    super(source);
    data = source.readParcelable(LoginScreen.class.getClassLoader());
  }

  /**
   * An inner, non-static class, so provideData returns the enclosing screen's own data field;
   * every module from getDaggerModule hands out that same Data.
   */
  @com.fentevia.mobile.dagger.Module public class DaggerModule {
    public Data provideData() {
      return data;
    }
  }

  public static class Data implements Parcelable {
    public String email;
    public String password;

    @Override public int describeContents() {
      return 0;
    }

    /**
     * CREATOR reads the strings back in this same order, and a null string round-trips as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(email);
      dest.writeString(password);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
      @Override public Data createFromParcel(Parcel source) {
        Data data = new Data();
        data.email = source.readString();
        data.password = source.readString();
        return data;
      }

      @Override public Data[] newArray(int size) {
        return new Data[size];
      }
    };
  }

  @Singleton public static class Presenter extends BaseViewPresenter<LoginView> {
    private final SetupActivityBlueprint.Presenter parentPresenter;
    private final AuthManager authManager;
    private final Data data;
    private final AccountManager accountManager;
    private final Analytics analytics;
    private final String forgotPasswordLink;

    /**
     * Set once the lookup starts, so later onLoad calls reuse the cached list instead of querying
     * again.
     */
    private boolean emailsLoadStarted = false;
    private List emails;

    private Disposable loginSubscription;
    private Disposable emailsSubscription;

    public Presenter(CsApp application, SetupActivityBlueprint.Presenter parentPresenter, AuthManager authManager,
        AccountManager accountManager, Analytics analytics, Data data,
        String forgotPasswordLink) {
      super(application, parentPresenter);
      this.parentPresenter = parentPresenter;
      this.authManager = authManager;
      this.accountManager = accountManager;
      this.analytics = analytics;
      this.data = data;
      this.forgotPasswordLink = forgotPasswordLink;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      final LoginView view = getView();
      if (view == null) {
        return;
      }

      // The first load starts the lookup. When the view is rebuilt afterwards, the cached emails
      // are reapplied to the new view, and a still-pending lookup applies them on arrival.
      if (!emailsLoadStarted) {
        if (emailsSubscription != null) emailsSubscription.dispose();
        emailsSubscription = PlatformUtils.getAccountEmails(accountManager, application)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<List<String>>() {
              @Override public void onNext(List emails) {
                // Ignores a result that arrives after this observer was disposed, for example
                // after onExitScope.
                if (!isDisposed()) {
                  Presenter.this.emails = emails;
                  updateEmailSuggestions();
                }
              }

              @Override public void onError(Throwable e) {
                Timber.e(e, "Error loading emails");
              }

              @Override public void onComplete() {

              }
            });
        emailsLoadStarted = true;
      } else {
        updateEmailSuggestions();
      }

      // Restores the loading state for a view recreated while the login request is still active.
      view.setLoading(RxUtils.isActive(loginSubscription));
    }

    private void updateEmailSuggestions() {
      LoginView loginView = getView();
      if (loginView == null) return;

      List emails = this.emails;
      AutoCompleteTextView emailView = loginView.getBinding().emailText;
      // A null or empty list leaves the field's current adapter in place. A list of two accounts
      // gives two suggestions, each in an item_autocomplete row.
      if (emails != null && emails.size() > 0) {
        ArrayAdapter<String> adapter =
            new ArrayAdapter<>(loginView.getContext(), R.layout.item_autocomplete, emails);
        emailView.setAdapter(adapter);
      }
    }

    @Override public void onExitScope() {
      super.onExitScope();
      // Disposing both requests stops late results from reaching a presenter whose scope has
      // ended. Nulling them means the next isActive check sees no login in progress.
      if (loginSubscription != null) {
        loginSubscription.dispose();
        loginSubscription = null;
      }

      if (emailsSubscription != null) {
        emailsSubscription.dispose();
        emailsSubscription = null;
      }
    }

    public void onLoginClicked() {
      Timber.d("Login manual done clicked");
      LoginView manualView = getView();
      if (manualView == null) {
        return;
      }

      // Both fields are checked before deciding, so an empty email plus an empty password shows
      // both errors at once and sends no request.
      boolean ok = true;
      if (TextUtils.isEmpty(manualView.getEmail())) {
        manualView.showEmailError(R.string.login_error_email_required);
        ok = false;
      }
      if (TextUtils.isEmpty(manualView.getPassword())) {
        manualView.getBinding().passwordLayout.setError(
            manualView.getContext().getString(R.string.login_error_password_required));
        ok = false;
      }

      if (ok) {
        // Stored in the shared Data before the request, so the entered values persist with the
        // screen even if the view goes away.
        data.email = manualView.getEmail();
        data.password = manualView.getPassword();
        Timber.d("Post session: Manual Login");
        manualView.setLoading(true);
        // Mode 0 handles the created session, mode 1 the error.
        loginSubscription = authManager.createSession(
            SessionRequest.Factory.create(data.email, data.password))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new SessionResultHandler(this, 0),
                new SessionResultHandler(this, 1));
      }
    }

    final Analytics getAnalytics() {
      return analytics;
    }

    /**
     * The login call succeeded: setup ends and the app continues signed in.
     */
    final void onSessionCreated() {
      parentPresenter.onSignedIn();
    }

    public void onForgotPasswordClicked() {
      // Pushes a new ForgotPasswordScreen onto the parent's flow; onBackClicked pops from that
      // same flow.
      parentPresenter.flowPath.goTo(new ForgotPasswordScreen());
    }

    public void onBackClicked() {
      parentPresenter.flowPath.goBack();
    }
  }
}
