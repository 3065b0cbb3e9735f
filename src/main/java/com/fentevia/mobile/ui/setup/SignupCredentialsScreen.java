/*
 * Defines a persistent setup screen that carries a session request and an acceptance flag, along
 * with its injection module, its presenter and its parcelable state. The constructor packs both
 * values into one Data object, and DaggerModule hands that object to the injection graph, so the
 * presenter receives the same instance. Parceling writes the view state and then Data, and the
 * Parcel constructor calls super(in) before reading Data. The presenter attaches a confirmation
 * popup together with its view, shows or hides progress through the setup activity presenter, and
 * disposes the signup subscription when its scope ends.
 */
package com.fentevia.mobile.ui.setup;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.Orientation;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Singleton;

@Layout(R.layout.screen_signup_credentials)
@Orientation(1)
public class SignupCredentialsScreen extends PersistentScreen implements Blueprint {
  /**
   * Set once by either constructor and shared with the presenter through DaggerModule.
   */
  public final Data data;

  public SignupCredentialsScreen(SessionRequest request, Boolean accepted) {
    data = new Data();
    data.request = request;
    data.accepted = accepted;
  }

  @Override public String getMortarScopeName() {
    // The scope name is the class name, so every instance of this screen maps to the same scope
    // name.
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    // Supplies this screen's data to the generated module adapter.
    Data providesData() {
      return data;
    }
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    // Data is written last to match the Parcel constructor, which calls super(in) before reading
    // Data.
    dest.writeParcelable(data, 0);
  }

  public SignupCredentialsScreen(Parcel in) {
    super(in);
    // Data's class loader is passed so the Data class can be resolved while reading.
    data = in.readParcelable(Data.class.getClassLoader());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<SignupCredentialsScreen> CREATOR =
      new Creator<SignupCredentialsScreen>() {
        public SignupCredentialsScreen createFromParcel(Parcel source) {
          return new SignupCredentialsScreen(source);
        }

        public SignupCredentialsScreen[] newArray(int size) {
          return new SignupCredentialsScreen[size];
        }
      };

  @Singleton
  public static class Presenter extends BaseViewPresenter<SignupCredentialsView> {
    public final AuthManager authManager;
    public final KeyboardOwner keyboardOwner;
    public final Data data;
    public final Analytics analytics;
    public final SetupActivityBlueprint.Presenter setupPresenter;
    public final AccountManager accountManager;

    public Disposable signupSubscription;
    public Disposable userInfoSubscription;
    /**
     * Raw list of name suggestions set by the user info observer; it stays null until that
     * observer delivers an item.
     */
    public List suggestions;

    public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPresenter =
        new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
          @Override public void onPopupResult(Boolean result) {
            // Only an explicit true navigates back; a null or false result leaves the screen in
            // place.
            if (result != null && result) {
              activityPresenter.flowPath.goBack();
            }
          }
        };

    public Presenter(SetupActivityBlueprint.Presenter setupPresenter, CsApp application,
        AuthManager authManager, KeyboardOwner keyboardOwner, Data data, Analytics analytics,
        AccountManager accountManager) {
      super(application, setupPresenter);
      this.setupPresenter = setupPresenter;
      this.authManager = authManager;
      this.keyboardOwner = keyboardOwner;
      this.data = data;
      this.analytics = analytics;
      this.accountManager = accountManager;
    }

    @Override public void takeView(SignupCredentialsView view) {
      // The popup is attached before the base takeView and detached before the base dropView, so
      // the popup presenter follows the view's popup for as long as the view is held.
      confirmerPresenter.takeView(view.getConfirmerPopup());
      super.takeView(view);
    }

    @Override public void dropView(SignupCredentialsView view) {
      confirmerPresenter.dropView(view.getConfirmerPopup());
      super.dropView(view);
    }

    public void showProgress(boolean visible) {
      if (visible) {
        // The keyboard is hidden only when progress is shown; hiding progress does not bring it
        // back.
        keyboardOwner.hideKeyboard();
        setupPresenter.showProgress(application.getString(R.string.signup_location_creating_progress),
            false);
      } else {
        setupPresenter.hideProgress();
      }
    }

    @Override public void onExitScope() {
      super.onExitScope();
      // Nulling the field after dispose lets a repeated call skip it.
      if (signupSubscription != null) {
        signupSubscription.dispose();
        signupSubscription = null;
      }
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      SignupCredentialsView view = this.view;
      if (view == null) {
        return;
      }

      // Re-attaches the confirmer popup for the current view; with no view, the method returns
      // early above.
      confirmerPresenter.takeView(view.getConfirmerPopup());
    }

    public static class UserInfo {
      public final List names;

      public UserInfo(List names) {
        this.names = names;
      }
    }

    /**
     * Wraps a name list in UserInfo, the item type the user info observer consumes; the list is
     * stored as given.
     */
    public static UserInfo createUserInfo(List names) {
      return new UserInfo(names);
    }
  }

  public static class Data implements Parcelable {

    public SessionRequest request;
    /**
     * Boxed so it can hold null; writeValue and readValue carry null through parceling.
     */
    public Boolean accepted;

    public Data() {
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.request, 0);
      // The request is written before accepted, and createFromParcel reads them in the same order,
      // so changing one side means changing the other.
      dest.writeValue(this.accepted);
    }

    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
      @Override public Data createFromParcel(final Parcel source) {
        final Data data = new Data();
        data.request = source.readParcelable(Data.class.getClassLoader());
        data.accepted = (Boolean) source.readValue(Boolean.class.getClassLoader());
        return data;
      }

      @Override public Data[] newArray(final int size) {
        return new Data[size];
      }
    };
  }
}
