/*
 * Implements the account-editing screen: a parcelable screen object holding a Data pair of users,
 * a module that exposes that Data to injection, and a singleton Presenter that drives
 * EditAccountView. The presenter fetches the user from the API when no edited copy exists yet, and
 * binds it to the view with a loading flag. The view changes birthday and gender on the edited
 * copy, and save validates that copy before sending it through UpdateUserHelper. Leaving the
 * screen asks for confirmation only when the edited copy differs from the loaded original. Because
 * Data is written to the parcel, a restored screen that already has an edited copy skips the
 * refresh.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.mobile.ui.profile.edit.DatePickerInfo;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UpdateUserHelper;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Edit account screen
 */

@Layout(R.layout.screen_edit_account)
@KeyboardOptions(adjustResize = true)
public class EditAccountScreen extends PersistentScreen implements Blueprint {

  /**
   * The same object that DaggerModule provides and the Presenter edits, so edits made through the
   * presenter are saved with this screen's parcel.
   */
  public final Data data;

  public EditAccountScreen() {
    super();

    data = new Data();
  }

  @Override
  public String getMortarScopeName() {
    // The scope name is the class name, so every instance of this screen uses the same name.
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    // Data is written after the view state, and the Parcel constructor reads it after super(in).
    // The two orders must stay aligned.
    dest.writeParcelable(data, flags);
  }

  public static final Creator CREATOR = new Creator() {
    @Override
    public EditAccountScreen createFromParcel(Parcel in) {
      return new EditAccountScreen(in);
    }

    @Override
    public EditAccountScreen[] newArray(int size) {
      return new EditAccountScreen[size];
    }
  };

  public EditAccountScreen(Parcel in) {
    super(in);

    data = in.readParcelable(Data.class.getClassLoader());
  }

  public static class Data implements Parcelable {

    /**
     * originalUser is the last copy received from the server, and editedUser is the copy the view
     * changes. Both stay null until a refresh succeeds or a parcel restores them.
     */
    public User originalUser;
    public User editedUser;


    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // CREATOR reads the two users back in this same order.
      out.writeParcelable(originalUser, 0);
      out.writeParcelable(editedUser, 0);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
      public Data createFromParcel(Parcel in) {
        final Data data = new Data();
        data.originalUser = in.readParcelable(User.class.getClassLoader());
        data.editedUser = in.readParcelable(User.class.getClassLoader());

        return data;
      }

      public Data[] newArray(int size) {
        return new Data[size];
      }
    };
  }

  @com.fentevia.mobile.dagger.Module
  public class DaggerModule {
    /**
     * DaggerModule is an inner, non-static class, so it needs a screen instance, which
     * getDaggerModule supplies. It hands out that screen's Data.
     */
    Data provideData() {
      return data;
    }
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<EditAccountView> {
    private final FenteviaServiceAPI api;
    final Data data;
    private final KeyboardOwner keyboard;
    private final CsAccount account;
    private final Retrofit retrofit;

    private final UpdateUserHelper updateUserHelper;
    private final PopupPresenter datePickerPresenter;
    private final PopupPresenter confirmerPresenter;

    /**
     * Set once a refresh begins. It stops onLoad from starting a second refresh.
     */
    private boolean loadStarted;

    /**
     * updateSubscription tracks the save request and refreshSubscription tracks the reload. save
     * checks both, and refreshSubscription also drives the view's loading flag.
     */
    private Disposable updateSubscription;
    private Disposable refreshSubscription;

    public Presenter(MainActivityBlueprint.Presenter activityPresenter,
        CsApp application,
        FenteviaServiceAPI api,
        Data data,
        KeyboardOwner keyboard,
        CsAccount account,
        Retrofit retrofit,
        HttpCacheHolder cacheHolder) {
      super(application, activityPresenter);
      this.api = api;
      this.data = data;
      this.keyboard = keyboard;
      this.account = account;
      this.retrofit = retrofit;

      datePickerPresenter = new PopupPresenter<DatePickerInfo, DatePickerInfo>() {
        @Override
        public void onPopupResult(DatePickerInfo date) {
          // A null result means no date was chosen, and the birthday is left unchanged.
          if (date != null) {
            // Each part gains a leading zero when it has one digit and is kept as is otherwise.
            // For example, month 3 becomes "03", while day 12 stays "12".
            String year = String.valueOf(date.year);
            if (year.length() == 1) {
              year = "0" + year;
            }

            String month = String.valueOf(date.month);
            if (month.length() == 1) {
              month = "0" + month;
            }

            String day = String.valueOf(date.day);
            if (day.length() == 1) {
              day = "0" + day;
            }

            data.editedUser.setBirthday(year + "-" + month + "-" + day);
            Presenter.this.view.bindUser(data.editedUser, null, RxUtils.isActive(refreshSubscription));
          }
        }
      };

      confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        @Override
        public void onPopupResult(Boolean confirmed) {
          // A null or false result keeps the user on the screen.
          if (confirmed != null && confirmed) {
            Presenter.this.activityPresenter.flowPath.goBack();
          }
        }
      };

      updateUserHelper = new UpdateUserHelper(api, account, cacheHolder, new UpdateUserHelper.Callback() {
        @Override
        public void onUserUpdated(User user) {
          AlertNotifier.createSnackbar((ViewGroup) Presenter.this.view.getRootView(),
              R.string.edit_account_update_success)
              .show();
          Presenter.this.activityPresenter.hideProgress();
          Presenter.this.activityPresenter.flowPath.goBack();
        }

        // Progress is hidden before the view check, so the progress indicator is cleared even
        // after the view has been dropped.
        @Override
        public void onUpdateError(int errorStringResId) {
          final EditAccountView view = Presenter.this.view;
          Presenter.this.activityPresenter.hideProgress();
          if (view == null) {
            return;
          }
          final String message = view.getContext().getString(errorStringResId);
          AlertNotifier.showSnackbarText(view, message);
        }
      });
    }

    private void refreshUserDetails() {
      loadStarted = true;
      final EditAccountView view = this.view;
      if (view == null) {
        return;
      }

      // Binds the current edited copy with the loading flag set to true while the request runs.
      view.bindUser(data.editedUser, null, true);

      // The pipeline fetches the user by account.userId, routes errors through errorTransformer,
      // takes the body, validates it with checkUserWithProfile, switches to the main thread, and
      // stores the result in account. Success then replaces both copies.
      refreshSubscription = api.refreshUser(account.userId)
          .compose(RetrofitUtils.errorTransformer(retrofit))
          .map(response -> response.body())
          .flatMap(RxUtils.wrapConsumer(ModelValidation::checkUserWithProfile))
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap(RxUtils.wrapConsumer(refreshed -> account.updateUser(refreshed)))
          .subscribe(user -> {
            data.originalUser = (User) user;
            // The edited copy is a clone, so later edits do not alter originalUser, which the
            // cancel check compares against.
            data.editedUser = ((User) user).makeClone();
            view.bindUser(data.editedUser, null, false);
          }, error -> {
            // On failure, the existing edited copy is rebound with loading set to false.
            view.bindUser(data.editedUser, null, false);
          });
    }

    void showCancelConfirmation() {
      // A prompt appears only when an original has loaded and the edited copy differs from it. If
      // nothing has loaded, the screen goes back at once.
      if (data.originalUser != null && !data.originalUser.equals(data.editedUser)) {
        keyboard.hideKeyboard();
        Timber.d("Show Edit Account cancellation Popup");
        final String messageString = application.getString(R.string.edit_account_confirmer_message);
        final String confirmString = application.getString(R.string.edit_account_confirmer_confirm);
        confirmerPresenter.show(new ConfirmerPopup.Confirmation(null, messageString, confirmString));
      } else {
        activityPresenter.flowPath.goBack();
      }
    }

    void cleanViewAndStopRequests(EditAccountView view) {
      super.dropView(view);
      // Both requests are disposed and their fields set to null, so isActive checks afterward
      // report no running request.
      RxUtils.disposeIfActive(updateSubscription);
      updateSubscription = null;
      RxUtils.disposeIfActive(refreshSubscription);
      refreshSubscription = null;
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
      final EditAccountView view = this.view;
      if (view == null) {
        return;
      }

      // The refresh starts only on the first load with no edited copy. A restored or already
      // loaded copy is reused.
      if (!loadStarted && data.editedUser == null) {
        refreshUserDetails();
      }

      view.bindUser(data.editedUser, null, RxUtils.isActive(refreshSubscription));

      // The popups are attached after binding. takeView releases them from the view before the
      // base takeView runs.
      confirmerPresenter.takeView(view.getConfirmerPopup());
      datePickerPresenter.takeView(view.getDatePicker());
    }

    /**
     * Swipe-to-refresh reloads the user from the server.
     */
    void resetUser() {
      refreshUserDetails();
    }

    /**
     * Opens the date picker on the edited birthday, or on today when none is set yet.
     */
    void showDatePickerPopup(View v) {
      keyboard.hideKeyboard();
      Calendar calendar = Calendar.getInstance();
      String birthday = data.editedUser == null ? null : data.editedUser.getBirthday();
      // The birthday is expected as three parts separated by "-". The month is one-based in the
      // string and zero-based in Calendar, which explains the -1 here and the +1 below. For
      // example, "03" becomes Calendar month 2 and is shown as 3. Any other shape falls back to
      // today's date.
      String[] parts = birthday == null ? new String[0] : birthday.split("-");
      if (parts.length == 3) {
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
            Integer.parseInt(parts[2]));
      }
      datePickerPresenter.show(new DatePickerInfo(calendar.get(Calendar.YEAR),
          calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
    }

    void setUserGender(User.Gender gender) {
      data.editedUser.setGender(gender);
      if (view != null) {
        view.updateGenderButtons(gender);
      }
    }

    /**
     * Checks the required fields in order and shows the first failure; otherwise sends the edited
     * user. Taps while a refresh or an update runs are ignored.
     */
    void save() {
      final EditAccountView view = this.view;
      if (view == null || data.editedUser == null || RxUtils.isActive(refreshSubscription)
          || RxUtils.isActive(updateSubscription)) {
        return;
      }
      final User user = data.editedUser;
      int errorRes;
      if (TextUtils.isEmpty(user.getFirstName())) {
        errorRes = R.string.edit_profile_alert_first_name_missing;
      } else if (TextUtils.isEmpty(user.getLastName())) {
        errorRes = R.string.edit_profile_alert_last_name_missing;
      } else if (TextUtils.isEmpty(user.getEmail())) {
        errorRes = R.string.edit_profile_alert_email_missing;
      } else if (!TextUtils.isEmpty(user.getEmergencyContactEmail())
          && !Patterns.EMAIL_ADDRESS.matcher(user.getEmergencyContactEmail()).matches()) {
        errorRes = R.string.edit_profile_emergency_email_invalid;
      } else {
        // Zero stands for no error. An empty emergency contact email passes, and only a non-empty
        // one must match Patterns.EMAIL_ADDRESS.
        errorRes = 0;
      }
      if (errorRes != 0) {
        AlertNotifier.showSnackbarText(view, view.getContext().getString(errorRes));
        return;
      }
      keyboard.hideKeyboard();
      Timber.d("Updating user Account info");
      activityPresenter.showProgress(application.getString(R.string.edit_account_progress_updating), false);
      // Keeping the subscription blocks repeat saves while the request runs and lets dropView
      // dispose it. The helper's callbacks hide the progress shown above.
      updateSubscription = updateUserHelper.updateUser(user);
    }

    @Override
    public boolean handlesBackPress() {
      // The back press is always consumed. showCancelConfirmation decides whether to prompt or to
      // go back.
      showCancelConfirmation();
      return true;
    }

    @Override
    public void takeView(EditAccountView editAccountView) {
      datePickerPresenter.dropView(editAccountView.getDatePicker());
      confirmerPresenter.dropView(editAccountView.getConfirmerPopup());
      super.takeView(editAccountView);
    }

    @Override
    public void dropView(EditAccountView view) {
      // Dropping the view also cancels both requests.
      cleanViewAndStopRequests(view);
    }
  }
}
