package com.fentevia.mobile.ui.settings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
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
import com.fentevia.mobile.ui.profile.edit.DatePickerInfo;
import com.fentevia.mobile.ui.profile.reference.IndexedFunction;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UpdateUserHelper;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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
   * Holds the user as loaded and the user being edited. It travels in the parcel, and the module
   * hands this same instance to the presenter.
   */
  public final Data data;

  public EditAccountScreen() {
    super();

    data = new Data();
  }

  @Override
  public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * Written in the order the Parcel constructor reads it back: the parent state first, then data.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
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

    public User originalUser;
    public User editedUser;


    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // Either user may be null. The fields are read back in this same order: original first, then
      // edited.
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
     * Returns the screen's own instance, so the presenter's edits land in the object that is
     * parceled.
     */
    Data provideData() {
      return data;
    }
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<EditAccountView> {
    private final FenteviaServiceAPI api;
    private final Data data;
    private final KeyboardOwner keyboard;
    private final CsAccount account;
    private final Retrofit retrofit;

    private final UpdateUserHelper updateUserHelper;
    private final PopupPresenter datePickerPresenter;
    private final PopupPresenter confirmerPresenter;

    /**
     * Set once a refresh begins. It stops onLoad from starting a second refresh, and it is passed
     * to bindUser as the loading flag.
     */
    private boolean loadStarted;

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
          // A null result leaves the birthday unchanged.
          if (date != null) {
            // Each part is zero-padded to at least two digits. Year 1990, month 3, day 9 gives
            // "1990-03-09"; a one-digit year such as 5 becomes "05".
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
            Presenter.this.view.bindUser(data.editedUser, null, loadStarted);
          }
        }
      };

      confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        @Override
        public void onPopupResult(Boolean confirmed) {
          // Only an explicit true closes the screen; null or false keeps it open.
          if (confirmed != null && confirmed) {
            Presenter.this.activityPresenter.navigator.hideCurrentScreen();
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
          Presenter.this.activityPresenter.navigator.hideCurrentScreen();
        }

        @Override
        public void onUpdateError(int errorStringResId) {
          final EditAccountView view = Presenter.this.view;
          // Progress is hidden even when the view is gone, so the indicator never stays up.
          Presenter.this.activityPresenter.hideProgress();
          if (view == null) {
            return;
          }
          final String message = view.getContext().getString(errorStringResId);
          AlertNotifier.showSnackbar(view, message);
        }
      });
    }

    private void refreshUserDetails() {
      // Set before the view check, so onLoad never starts another refresh.
      loadStarted = true;
      final EditAccountView view = this.view;
      if (view == null) {
        return;
      }

      // Shows the current user in the loading state while the request runs.
      view.bindUser(data.editedUser, null, true);

      // Kept so cleanViewAndStopRequests can dispose it when the view is dropped.
      refreshSubscription = api.refreshUser(account.userId)
          .compose(RetrofitUtils.errorTransformer(retrofit))
          .map(new IndexedFunction(8))
          .flatMap(RxUtils.asObservable(new androidx.camera.core.internal.a_2(0)))
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap(RxUtils.asObservable(isUpdated -> updateUserHelper.getUser()))
          .subscribe(user -> {
            // The refreshed user becomes the baseline that showCancelConfirmation compares
            // against.
            data.originalUser = (User) user;
            data.editedUser = (User) user;
            view.bindUser(data.editedUser, null, false);
          }, error -> {
            // On failure the view is still rebound with loading off, keeping whatever user it had.
            view.bindUser(data.editedUser, null, false);
          });
    }

    void showCancelConfirmation() {
      // Asks for confirmation only when a loaded user exists and differs from the edited one. With
      // no original user, back closes at once.
      if (data.originalUser != null && !data.originalUser.equals(data.editedUser)) {
        keyboard.hideKeyboard();
        Timber.d("Show Edit Account cancellation Popup", new Object[0]);
        final String messageString = context.getString(R.string.edit_account_confirmer_message);
        final String confirmString = context.getString(R.string.edit_account_confirmer_confirm);
        confirmerPresenter.show(new ConfirmerPopup.Confirmation(null, messageString, confirmString));
      } else {
        activityPresenter.navigator.hideCurrentScreen();
      }
    }

    /**
     * Nulls the fields after disposing, so a later call disposes nothing twice.
     */
    void cleanViewAndStopRequests() {
      super.dropView();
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

      // Refreshes only once, and only when no edited user was restored from the parcel.
      if (!loadStarted && data.editedUser == null) {
        refreshUserDetails();
      }

      view.bindUser(data.editedUser, null, loadStarted);

      // The popups are attached after binding the user.
      confirmerPresenter.takeView(view.getConfirmerPopup());
      datePickerPresenter.takeView(view.getDatePicker());
    }

    @Override
    public boolean handlesBackPress() {
      // Always consumes back. The screen closes only through hideCurrentScreen, either directly or
      // after confirmation.
      showCancelConfirmation();
      return true;
    }

    @Override
    public void takeView(EditAccountView editAccountView) {
      // Detaches the popup presenters before taking the new view; onLoad attaches them again.
      datePickerPresenter.dropView(editAccountView.getDatePicker());
      confirmerPresenter.dropView(editAccountView.getConfirmerPopup());
      super.takeView(editAccountView);
    }

    @Override
    public void dropView() {
      // Also stops both requests, so their callbacks don't reach a dropped view.
      cleanViewAndStopRequests();
    }
  }
}
