/*
 * Runs a signup step where the user types a place, picks one from autocomplete predictions and
 * creates the account. The screen carries a parcelable Data holder that DaggerModule exposes for
 * injection, so the Presenter edits the same object that is written out when the screen is saved.
 * Text that reaches a minimum length is sent to a regions-prediction call, and results flow
 * through PlacesObserver into the view's adapter. Selecting a prediction stores it in Data and
 * enables the form; the create button posts a signup session request built from that choice.
 */
package com.fentevia.mobile.ui.setup;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.places.Predictions;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.UiAnalyticsKt;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.places.AutoCompleteDrawable;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation;
import com.fentevia.mobile.util.PersistentScreen;

import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;

import retrofit2.Retrofit;

import timber.log.Timber;

@Layout(R.layout.screen_signup_location)
public class SignupLocationScreen extends PersistentScreen implements Blueprint {
  /**
   * Shared with the Presenter through DaggerModule, so its fields hold the live form state and are
   * parceled with the screen.
   */
  public final Data data;

  /**
   * Starts with only the incoming session request; location text and selection stay null until the
   * user types or a view is bound.
   */
  public SignupLocationScreen(SessionRequest sessionRequest) {
    data = new Data();
    data.sessionRequest = sessionRequest;
  }

  @Override public final String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public final Object getDaggerModule() {
    return new DaggerModule(this);
  }

  //region DaggerModule
  @Module
  public static class DaggerModule {
    final SignupLocationScreen screen;

    public DaggerModule(SignupLocationScreen screen) {
      this.screen = screen;
    }

    @Provides Data providesData() {
      // Returns the screen's own instance, so edits made by the Presenter land in the object that
      // gets parceled.
      return screen.data;
    }
  }
  //endregion

  public static class Data implements Parcelable {
    public static final Creator<Data> CREATOR = new Creator<Data>() {
      @Override
      public Data createFromParcel(Parcel parcel) {
        return new Data(parcel);
      }

      @Override
      public Data[] newArray(int i) {
        return new Data[i];
      }
    };
    public String locationText;
    /**
     * The chosen prediction; null means nothing is selected, which keeps the form disabled.
     */
    public AutoCompleteLocation location;
    public SessionRequest sessionRequest;

    public Data() {
    }

    Data(Parcel parcel) {
      // Read order must match writeToParcel: session request, text, location; changing one side
      // alone corrupts restored state.
      sessionRequest = parcel.readParcelable(Data.class.getClassLoader());
      locationText = parcel.readString();
      location = parcel.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeParcelable(sessionRequest, 0);
      parcel.writeString(locationText);
      parcel.writeParcelable(location, 0);
    }
  }

  /**
   * Holds the form logic: it reacts to text changes, keeps the prediction list, stores the
   * selection in Data and runs the signup request, reaching the view through the view field, which
   * may be null.
   */
  @Singleton
  public static class Presenter extends BaseViewPresenter {
    private final SetupActivityBlueprint.Presenter setupPresenter;
    private final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPopupPresenter;
    private final FenteviaServiceAPI api;
    private final AuthManager authManager;
    private final KeyboardOwner keyboardOwner;
    private final Retrofit retrofit;
    private final Data data;
    private final Analytics analytics;
    /**
     * Minimum typed length before predictions are requested, read from an integer resource; with
     * 3, typing "Pa" sends nothing and "Par" sends a request.
     */
    private final int minInputSize;

    private Disposable signupDisposable;
    private Disposable placesDisposable;

    /**
     * Latest list delivered by PlacesObserver, including the attribution entry when non-empty;
     * null after the field is cleared.
     */
    List<AutoCompleteLocation> predictions;
    private PlacesObserver placesObserver;

    @Inject public Presenter(SetupActivityBlueprint.Presenter setupPresenter, CsApp app,
        FenteviaServiceAPI api, AuthManager authManager, KeyboardOwner keyboardOwner,
        Retrofit retrofit, Data data, Analytics analytics) {
      super(app, setupPresenter);
      this.setupPresenter = setupPresenter;
      this.api = api;
      this.authManager = authManager;
      this.keyboardOwner = keyboardOwner;
      this.retrofit = retrofit;
      this.data = data;
      this.analytics = analytics;
      minInputSize = app.getResources().getInteger(R.integer.auto_complete_predictions_min_input_size);
      confirmerPopupPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
        @Override protected final void onPopupResult(Boolean result) {
          // A null result counts as a refusal; only an explicit true takes the flow back one
          // screen.
          if (result != null && result) {
            setupPresenter.flowPath.goBack();
          }
        }
      };
    }

    /**
     * Disposes both subscriptions and the places observer, so no late signup or prediction result
     * is handled after this runs.
     */
    @Override protected final void g_() {
      super.g_();
      if (signupDisposable != null) {
        signupDisposable.dispose();
        signupDisposable = null;
      }
      if (placesDisposable != null) {
        placesDisposable.dispose();
        placesDisposable = null;
      }
      disposePlacesObserver();
    }

    @Override public final void a(Bundle savedInstanceState) {
      super.a(savedInstanceState);
      final SignupLocationView view = (SignupLocationView) this.view;
      if (view != null) {
        final String locationText = data.locationText;
        // The form is enabled only when a location survived in Data, so restored text alone does
        // not re-enable it.
        final boolean formEnabled = data.location != null;
        view.locationText.setText(locationText);
        if (locationText != null) {
          view.locationText.setSelection(locationText.length());
        }
        view.setFormEnabled(formEnabled);
        confirmerPopupPresenter.e(view.getConfirmerPopup());
      }
    }

    @Override public final void b(Object screen) {
      bindView((SignupLocationView) screen);
    }

    /**
     * Any edit clears the selection, even retyping the same name, so the user must pick from the
     * list again before creating the account.
     */
    public final void onLocationTextChanged(final String text) {
      data.locationText = text;
      data.location = null;
      disposePlacesObserver();
      // Empty text drops predictions without a request and, unlike non-empty text, leaves the form
      // state untouched.
      if (TextUtils.isEmpty(text)) {
        predictions = null;
      } else {
        if (text.length() >= minInputSize) {
          disposePlacesObserver();
          placesObserver = new PlacesObserver(this);
          if (placesDisposable != null) {
            placesDisposable.dispose();
          }
          // Each API result is wrapped as an AutoCompletePredictionLocation and collected into one
          // list, so the observer gets one emission per request; three results become four entries
          // with the attribution drawable, zero results stay empty.
          placesDisposable = api.getRegionsPredictions(text)
              .map(Predictions::getResults)
              // Use a flatMap with fromIterable to emit each item individually
              .flatMap(Observable::fromIterable)
              .map((prediction) -> (AutoCompleteLocation) new AutoCompletePredictionLocation(prediction))
              .toList()
              .toObservable()
              .map(autoCompleteLocations -> {
                // Append the "powered by Google" attribution to a non-empty list of results
                if (autoCompleteLocations.size() != 0) {
                  autoCompleteLocations.add(new AutoCompleteDrawable(R.drawable.powered_by_google_light, false));
                }
                return autoCompleteLocations;
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(placesObserver);
        }
        // Text shorter than the minimum still disables the form, since the selection was just
        // cleared.
        SignupLocationView view = (SignupLocationView) this.view;
        if (view != null) {
          view.setFormEnabled(false);
        }
      }
    }

    private void showCreatingProgress(boolean create) {
      if (create) {
        keyboardOwner.hideKeyboard();
        final String message = getString(R.string.signup_location_creating_progress);
        setupPresenter.showProgress(message);
      } else {
        setupPresenter.hideProgress();
      }
    }

    public final void bindView(SignupLocationView view) {
      // Takes the view's current text before binding only when no text is stored yet, so text
      // restored from a parcel is kept.
      if (data.locationText == null) {
        data.locationText = view.getLocationText();
      }
      confirmerPopupPresenter.a(view.getConfirmerPopup());
      super.b((Object) view);
    }

    public final void onCreateAccountClicked() {
      Timber.d("On Create Account Clicked");
      // A tap while RxUtils reports the signup subscription active is ignored, so only one request
      // is posted at a time.
      if (RxUtils.isActive(signupDisposable)) {
        // Already posting
        return;
      }
      final SignupLocationView view = (SignupLocationView) this.view;
      if (view == null) {
        return;
      }

      final boolean noPredictions = predictions == null || predictions.size() <= 0;
      // The selection must still match the field text: a location named "Paris" with the field
      // reading "Pari" is rejected. With no predictions the user is told there is no location;
      // otherwise the drop-down is reopened to prompt a choice.
      if (data.location == null || !data.location.getName().equals(view.getLocationText())) {
        if (noPredictions) {
          view.showAlert(R.string.signup_location_error_no_location);
        } else {
          view.locationText.requestFocus();
          view.locationText.showDropDown();
          view.showAlert(R.string.signup_location_error_make_selection);
        }
        return;
      }

      showCreatingProgress(true);

      final SessionRequest.ActionType actionType = SessionRequest.ActionType.MANUAL_SIGNUP;
      final String tempId = (data.location instanceof AutoCompletePredictionLocation) ?
          ((AutoCompletePredictionLocation) data.location).getPrediction().getId() :
          null;
      final SessionRequest sessionRequest =
          data.sessionRequest.createSignupRequest(actionType, data.location.getName(), tempId);
      Timber.d("Post session: Location Screen: %s", actionType);
      // The result is handled on the main thread; success goes to onSignupSuccess, which clears
      // progress and reports the new account.
      signupDisposable = authManager.postSession(sessionRequest)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(__ -> {
            onSignupSuccess();
          }, e -> {
            if (RxUtils.isActive(signupDisposable)) {
              signupDisposable.dispose();
            }
            final SignupLocationView currentView = (SignupLocationView) this.view;
            if (currentView == null) {
              return;
            }

            showCreatingProgress(false);
            int errorMessage =
                UiUtils.getErrorMessage(EntryScreen.class.getSimpleName(), e, R.string.entry_error_sign_in_to_CS, "Sign up",
                    false);

            // Use a more specific message for known sign up errors.
            if (BugReporter.hasCause(e, ApiHttpException.class)) {
              ApiHttpException apiError = BugReporter.findCause(e, ApiHttpException.class);
              // Known client error keys swap in a specific message and fall through to going back
              // with a toast; for example user_too_young leaves this screen and shows the
              // too-young text.
              if (apiError.isClientError()) {
                switch (FenteviaApiUtils.getErrorKey(apiError.error)) {
                  case "password_too_short":
                    errorMessage = R.string.signup_location_error_password_too_short;
                    Timber.i("Manual Sign up: %s", errorMessage);
                    break;
                  case "email_has_already_been_taken":
                    errorMessage = R.string.signup_location_error_email_already_taken;
                    Timber.i("Manual Sign up: %s", errorMessage);
                    break;
                  case "email_is_invalid":
                    errorMessage = R.string.signup_location_error_email_invalid;
                    Timber.i("Manual Sign up: %s", errorMessage);
                    break;
                  case "user_too_young":
                    errorMessage = R.string.signup_location_error_user_is_too_young;
                    Timber.i("Manual Sign up: %s", errorMessage);
                    break;
                  // An unrecognized client error is logged and shown as an alert on this screen,
                  // without going back.
                  default:
                    Timber.e(e, "Unexpected client error during Signup. ApiError: %s", apiError.error);
                    currentView.showAlert(errorMessage);
                    UiAnalyticsKt.trackErrorSnackbar(analytics, errorMessage);
                    return;
                }
              }
            }

            // Show toast with the error and go back
            setupPresenter.flowPath.goBack();
            // Errors that are not client errors, and recognized client errors, both end here: the
            // user is sent back one screen and the message is shown as a long toast and tracked.
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
            UiAnalyticsKt.trackErrorSnackbar(analytics, errorMessage);
          });
    }

    final void onSignupSuccess() throws Exception {
      if (RxUtils.isActive(signupDisposable)) {
        signupDisposable.dispose();
      }
      if (view != null) {
        showCreatingProgress(false);
        setupPresenter.onAccountCreated();
      }
    }

    private void disposePlacesObserver() {
      if (placesObserver != null) {
        placesObserver.dispose();
        placesObserver = null;
      }
    }

    /**
     * Cancels pending predictions and stores the location's name as the text, so the text check in
     * onCreateAccountClicked passes until the user edits again.
     */
    public final void selectLocation(AutoCompleteLocation location) {
      disposePlacesObserver();
      keyboardOwner.hideKeyboard();
      data.location = location;
      data.locationText = data.location.getName();
      SignupLocationView view = (SignupLocationView) this.view;
      if (view != null) {
        view.setFormEnabled(true);
      }
    }

    /**
     * Delivers prediction lists to the presenter and its view; each observer serves one request
     * and is dropped on the next text change or selection.
     */
    class PlacesObserver extends DisposableObserver<List<AutoCompleteLocation>> {
      final Presenter presenter;

      PlacesObserver(Presenter presenter) {
        this.presenter = presenter;
      }

      @Override public void onNext(List<AutoCompleteLocation> locations) {
        // Ignores results arriving after disposal, so an older request cannot overwrite a newer
        // list.
        if (!isDisposed()) {
          presenter.predictions = locations;
          final SignupLocationView view = (SignupLocationView) presenter.view;
          if (view != null) {
            List<AutoCompleteLocation> results = presenter.predictions;
            view.locationAdapter.replaceWith(results);
            view.locationAdapter.setEnabled(true);
            // The drop-down opens only when the view is attached and the list is non-empty; the
            // adapter is updated and enabled either way.
            if (ViewCompat.isAttachedToWindow(view)
                && results != null
                && results.size() > 0) {
              view.locationText.showDropDown();
            }
          }
        }
      }

      @Override public void onError(Throwable e) {
        if (!isDisposed()) {
          final int errorMessage =
              UiUtils.getErrorMessage(PlacesObserver.class.getSimpleName(), e, R.string.signup_location_places_api_error,
                  "error getting places autocomplete.", true);
          SignupLocationView view = (SignupLocationView) presenter.view;
          // A -1 from getErrorMessage means no alert is shown and the adapter is left as is;
          // otherwise it is cleared and re-enabled.
          if (view != null && errorMessage != -1) {
            AlertNotifier.AlertType type = AlertNotifier.AlertType.ALERT;
            AlertNotifier.showAlert(view, errorMessage);
            view.locationAdapter.replaceWith(null);
            view.locationAdapter.setEnabled(true);
          }
        }
      }

      @Override public void onComplete() {
        // NOOP
      }
    }
  }

  public static final Creator<SignupLocationScreen> CREATOR = new Creator<SignupLocationScreen>() {
    @Override
    public SignupLocationScreen createFromParcel(Parcel parcel) {
      return new SignupLocationScreen(parcel);
    }

    @Override
    public SignupLocationScreen[] newArray(int i) {
      return new SignupLocationScreen[i];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The base class writes its state first, and the Parcel constructor reads in that same order
    // before reading Data.
    super.writeToParcel(parcel, i);
    parcel.writeParcelable(data, 0);
  }

  SignupLocationScreen(Parcel parcel) {
    super(parcel);
    data = parcel.readParcelable(Data.class.getClassLoader());
  }
}
