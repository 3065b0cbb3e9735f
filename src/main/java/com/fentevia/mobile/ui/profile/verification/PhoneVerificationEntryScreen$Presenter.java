/*
 * Presenter for the phone-number entry screen. Entering its scope loads the bundled country phone
 * codes on an IO thread into countryPhoneCodes, which findCountryPhoneCode searches.
 * submitPhoneNumber shows progress and asks the service to send a verification SMS. On success it
 * moves to the code-entry screen; on failure it shows a snackbar chosen from the server's error
 * code. Exiting the scope disposes both subscriptions.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.phone_verification.SmsRequest;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import timber.log.Timber;

@Singleton public class PhoneVerificationEntryScreen$Presenter extends BaseViewPresenter<PhoneVerificationEntryView> {
  private final FenteviaServiceAPI serviceApi;
  private final Gson gson;
  private final Retrofit retrofit;

  private Disposable submitSubscription;
  private Disposable countriesSubscription;

  /**
   * Starts out empty, so a lookup made before the load finishes, or after it fails, returns null
   * instead of throwing.
   */
  List<CountryPhoneCode> countryPhoneCodes = Collections.emptyList();

  private final MainActivityBlueprint.Presenter mainPresenter;

  @Inject public PhoneVerificationEntryScreen$Presenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter,
      FenteviaServiceAPI serviceApi, Gson gson, Retrofit retrofit) {
    super(app, mainPresenter);
    this.serviceApi = serviceApi;
    this.gson = gson;
    this.mainPresenter = mainPresenter;
    this.retrofit = retrofit;
  }

  @Override public final void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    countriesSubscription =
        Observable.fromCallable(() -> loadCountryPhoneCodes())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(codes -> countryPhoneCodes = codes, e -> {
          Timber.e(e, "Error while parsing country phone code");
        });
  }

  @Override public final void onExitScope() {
    super.onExitScope();
    // Disposing a request that is still running keeps its callbacks from touching the presenter
    // after the scope has gone.
    if (RxUtils.isActive(submitSubscription)) {
      submitSubscription.dispose();
      submitSubscription = null;
    }

    if (RxUtils.isActive(countriesSubscription)) {
      countriesSubscription.dispose();
      countriesSubscription = null;
    }
  }

  /**
   * Returns the entry whose code and country both match; failing that, the first entry with a
   * matching code; and null if no entry has the code. For example, with US/1 listed before CA/1,
   * code "1" with country "CA" returns CA/1, while country "XX" returns US/1.
   */
  public final CountryPhoneCode findCountryPhoneCode(String code, String country) {
    CountryPhoneCode defaultCountryPhoneCode = null;
    for (CountryPhoneCode countryPhoneCode : countryPhoneCodes) {
      if (countryPhoneCode.getCode().equals(code)) {
        if (countryPhoneCode.getCountry().equals(country)) {
          return countryPhoneCode;
        } else if (defaultCountryPhoneCode == null) {
          defaultCountryPhoneCode = countryPhoneCode;
        }
      }
    }

    return defaultCountryPhoneCode;
  }

  public final void submitPhoneNumber(final String phoneNumber) {
    mainPresenter.showProgress(
      application.getString(R.string.phone_verification_entry_submit_progress_text), false);

    final SmsRequest body = new SmsRequest(phoneNumber);
    // Success carries no value and is handled by a no-argument callback; both callbacks run on the
    // main thread.
    submitSubscription = serviceApi.sendSmsVerificationCode(body)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onVerificationCodeSent, this::handleSubmitError);
  }

  private void onVerificationCodeSent() throws Exception {
    mainPresenter.hideProgress();
    // Progress is hidden even when the view has gone, but navigation happens only while a view is
    // attached.
    if (view == null) {
      return;
    }

    activityPresenter.flowPath.goTo(new PhoneVerificationCodeEntryScreen());
  }

  private void handleSubmitError(Throwable throwable) throws Exception {
    mainPresenter.hideProgress();
    int errorTextRes = R.string.phone_verification_entry_submit_error;
    // Logs the failure and returns a message resource, falling back to the generic submit error;
    // the checks below may replace that message.
    errorTextRes =
        ThrowableUiKt.logAndGetErrorMessageRes(throwable, PhoneVerificationCodeEntryScreen$Presenter.class.getSimpleName(), errorTextRes, false, "Error while validating sms code");

    final PhoneVerificationEntryView view = this.view;
    if (view != null) {
      // For an API client error, the main error code picks the message: "invalid_phone_number"
      // gives the invalid-number text, "already_verified" gives the already-verified text, and any
      // other code gives the generic text and is logged. Any other kind of failure keeps the
      // helper's message.
      if (ThrowableUtilsKt.hasCause(throwable, ApiHttpException.class)) {
        final ApiHttpException e = ThrowableUtilsKt.findCause(ApiHttpException.class, throwable);
        if (e.isClientError()) {
          final String errorCode = FenteviaApiUtils.getMainErrorCode(e.apiError);
          switch (errorCode) {
            case "invalid_phone_number":
              errorTextRes = R.string.phone_verification_entry_submit_invalid_phone_error;
              break;
            case "already_verified":
              errorTextRes =
                  R.string.phone_verification_entry_submit_already_verified_error;
              break;
            default:
              // Unknown client errors fall back to the generic message
              errorTextRes = R.string.phone_verification_entry_submit_error;
              Timber.e(throwable, "Unexpected client error while %s. ApiError: %s",
                  "Error while validating sms code", e.apiError);
              break;
          }
        }
      }

      AlertNotifier.showSnackbar(view, errorTextRes);
    }
  }

  private List<CountryPhoneCode> loadCountryPhoneCodes() throws Exception {
    final List<CountryPhoneCode> codes = PlatformUtils.readRawJson(application,
        R.raw.country_phone_codes, gson, new PhoneVerificationEntryScreen$Presenter$1(this).getType());

    // Gson turns JSON null elements into null list entries. This logs one error and removes every
    // null.
    if (codes.contains(null)) {
      Timber.e(new Exception("Country Phone code contains null"),
          "Error while parsing country phone code");
      codes.removeAll(Collections.singleton(null));
    }

    // Uses an explicit iterator so that entries missing a name, country or code can be removed
    // during the loop; findCountryPhoneCode calls getCode and getCountry on every entry.
    final Iterator<CountryPhoneCode> iterator = codes.iterator();
    while (iterator.hasNext()) {
      CountryPhoneCode countryPhoneCode = iterator.next();
      if (countryPhoneCode.getName() == null ||
          countryPhoneCode.getCountry() == null ||
          countryPhoneCode.getCode() == null) {
        Timber.e(
            new Exception("CountryPhoneCode has a null value:" + countryPhoneCode),
            "Error while parsing country phone code");

        iterator.remove();
      }
    }

    // An empty list is logged but still returned, which leaves lookups with nothing to match.
    if (codes.size() == 0) {
      Timber.e(
          new Exception("Country Phone code size is 0"),
          "Error while parsing country phone code");
    }

    return codes;
  }
}
