/*
 * Presenter for the SMS code entry screen. The view hands it the typed code; it shows a progress
 * indicator, sends the code to the verification API and handles the result on the main thread. On
 * success it marks the account's phone as verified and, if a view is still attached, replaces both
 * entry screens with the completed screen. On failure it picks an error message from the API error
 * code and shows it in a snackbar. The pending request is held in verifySubscription so that
 * leaving the scope can dispose it.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.Verification;
import com.fentevia.api.cs.model.phone_verification.SmsCodeVerificationRequest;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import timber.log.Timber;

@Singleton
public class PhoneVerificationCodeEntryScreen$Presenter extends BaseViewPresenter<PhoneVerificationCodeEntryView> {
    private final FenteviaServiceAPI fenteviaServiceAPI;
    private final CsAccount csAccount;
    private final MainActivityBlueprint.Presenter mainPresenter;
    private final Retrofit retrofit;
    /**
     * Handle of the latest verification request; onExitScope disposes it if it is still active.
     */
    private Disposable verifySubscription;

    @Inject
    public PhoneVerificationCodeEntryScreen$Presenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter, FenteviaServiceAPI fenteviaServiceAPI, CsAccount csAccount, Retrofit retrofit) {
        super(app, mainPresenter);
        this.fenteviaServiceAPI = fenteviaServiceAPI;
        this.mainPresenter = mainPresenter;
        this.csAccount = csAccount;
        this.retrofit = retrofit;
    }

    /**
     * Disposing the request when the scope ends stops its callbacks from running against the main
     * presenter and the account after the screen is gone.
     */
    @Override
    public final void onExitScope() {
        super.onExitScope();
        if (RxUtils.isActive(this.verifySubscription)) {
            this.verifySubscription.dispose();
            this.verifySubscription = null;
        }
    }

    /**
     * The progress indicator is shown before subscribing, and both result handlers hide it, so
     * every finished request clears it. observeOn moves the callbacks to the main thread, where
     * the view and navigation are touched.
     */
    public final void verifyCode(String smsCode) {
        this.mainPresenter.showProgress(application.getString(R.string.phone_verification_code_entry_submit_progress_text), false);
        SmsCodeVerificationRequest smsCodeVerificationRequest = new SmsCodeVerificationRequest(smsCode);
        this.verifySubscription = this.fenteviaServiceAPI.verifySmsCode(smsCodeVerificationRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onVerifySuccess(), throwable -> onVerifyError(throwable));
    }

    /**
     * The account is updated before the view check, so the verified status is recorded even when
     * no view is attached and no navigation can happen.
     */
    private void onVerifySuccess() throws Exception {
        this.mainPresenter.hideProgress();
        PhoneVerificationCodeEntryView view = this.view;
        User user = this.csAccount.user;
        // The user object is changed in place and then passed back to setUser, so the account
        // receives the updated status.
        user.getVerification().setPhoneNumberStatus(Verification.Status.YES);
        this.csAccount.setUser(user);
        if (view == null) {
            return;
        }
        // Shows the completed screen and drops both entry screens from the history.
        this.mainPresenter.flowPath.replaceTo(new PhoneVerificationCompletedScreen(), PhoneVerificationCodeEntryScreen.class, PhoneVerificationEntryScreen.class);
    }

    private void onVerifyError(Throwable throwable) throws Exception {
        this.mainPresenter.hideProgress();
        String tag = PhoneVerificationCodeEntryScreen$Presenter.class.getSimpleName();
        // Default message, kept when a client error carries an unrecognised code.
        int messageResId = R.string.phone_verification_code_entry_submit_error;
        // This runs before the view check, so it runs for every error. Its result becomes the
        // message for errors without an ApiHttpException cause and for HTTP errors that are not
        // client errors.
        int titleId = ThrowableUiKt.logAndGetErrorMessageRes(throwable, tag, R.string.phone_verification_code_entry_submit_error, false, "Error while validating sms code");
        PhoneVerificationCodeEntryView view = this.view;
        if (view != null) {
            if (ThrowableUtilsKt.hasCause(throwable, ApiHttpException.class)) {
                ApiHttpException apiHttpException = ThrowableUtilsKt.findCause(ApiHttpException.class, throwable);
                if (apiHttpException.isClientError()) {
                    String apiErrorCode = FenteviaApiUtils.getMainErrorCode(apiHttpException.apiError);
                    // 65535 matches neither case of the switch below, so c reaches the default
                    // branch unless one of the string checks sets it.
                    char c = 65535;
                    // The numeric comparison only narrows the choice and equals decides, so any
                    // other string falls to the default branch even if its hash matches.
                    int hashCode = apiErrorCode.hashCode();
                    if (hashCode == 674005711) {
                        if (apiErrorCode.equals("already_verified")) {
                            c = 1;
                        }
                    } else if (hashCode == 1454183535 && apiErrorCode.equals("verification_sms_code_invalid")) {
                        c = 0;
                    }
                    // Case 0 (invalid code) and case 1 (already verified) get specific messages.
                    // Any other client error code is logged with its API error and keeps the
                    // generic default message.
                    switch (c) {
                        case 0:
                            messageResId = R.string.phone_verification_code_entry_submit_invalid_code_error;
                            break;
                        case 1:
                            messageResId = R.string.phone_verification_code_entry_submit_already_verified_error;
                            break;
                        default:
                            Timber.e(throwable, "Unexpected client error while %s. ApiError: %s", "Error while validating sms code", apiHttpException.apiError);
                            break;
                    }
                } else {
                    messageResId = titleId;
                }
            } else {
                messageResId = titleId;
            }
            // The message is shown only while a view is attached. With no view, the message lookup
            // above has still run, but nothing is displayed.
            AlertNotifier.showSnackbar(view, messageResId);
        }
    }
}
