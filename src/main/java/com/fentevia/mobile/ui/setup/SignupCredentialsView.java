/*
 * Validates email, password and the terms checkbox, then posts a signup session. The name,
 * birthday, gender and mapbox fields come from the SessionRequest already held in presenter.data.
 * The presenter keeps the agreement choice and the running subscription, so both outlive this
 * view. On success the setup Presenter moves on to onboarding; on failure, known API errors go to
 * their field and others to a snackbar.
 */
package com.fentevia.mobile.ui.setup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.model.session.Credentials;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.UiAnalyticsKt;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Last signup step: email, password and the terms agreement. Creating the account posts the signup
 * request gathered by SignupScreen, completed with these credentials, as a new session.
 */
public class SignupCredentialsView extends CoordinatorLayout {
  /**
   * Set by Mortar.inject in the constructor, so it is ready before onFinishInflate, except in edit
   * mode, where it stays null.
   */
  @Inject SignupCredentialsScreen.Presenter presenter;

  // Bound by SignupCredentialsView_ViewBinding.
  Toolbar toolbar;
  Button createAccountButton;
  EditText passwordText;
  AutoCompleteTextView emailText;
  TextInputLayout passwordLayout;
  TextInputLayout emailLayout;
  CheckBox agreementCheck;
  TextView agreementError;
  TextView disclaimerText;

  private final ConfirmerPopup confirmerPopup;

  public SignupCredentialsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor's preview no injection happens; onFinishInflate returns early for the
    // same case.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
    confirmerPopup = new ConfirmerPopup(context);
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (isInEditMode()) {
      return;
    }
    ButterKnife.bind(this);

    toolbar.setTitle(getContext().getString(R.string.signup_title));
    toolbar.setNavigationIcon(
        PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    toolbar.setNavigationOnClickListener(v -> presenter.setupPresenter.flowPath.goBack());
    disclaimerText.setText(getContext().getString(R.string.signup_location_disclaimer_template,
        getContext().getString(R.string.signup_location_terms_of_use_label),
        getContext().getString(R.string.signup_location_privacy_policy_label)));
    // A null accepted means the user has not chosen yet, so the checkbox keeps its layout default;
    // otherwise the stored choice survives view recreation.
    if (presenter.data.accepted != null) {
      agreementCheck.setChecked(presenter.data.accepted);
    }
    // Called last, so the presenter sees a view whose bound fields are ready.
    presenter.takeView(this);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  /**
   * Unchecking never re-shows the error; only onCreateAccountClicked shows it.
   */
  void onAgreement(boolean checked) {
    presenter.data.accepted = checked;
    if (checked) {
      agreementError.setVisibility(View.GONE);
    }
  }

  /**
   * Checks every field in one pass, then posts the signup. Taps are ignored while a post runs.
   */
  void onCreateAccountClicked() {
    Timber.d("On Create Account Clicked");
    // While a post is running, further taps are ignored, so a double tap sends only one signup.
    if (RxUtils.isActive(presenter.signupSubscription)) {
      return;
    }
    // Clears the errors from a previous attempt before checking again.
    emailLayout.setError(null);
    passwordLayout.setError(null);
    // Email is trimmed, but the password is not, so its spaces count.
    String email = emailText.getText().toString().trim();
    String password = passwordText.getText().toString();
    // No check returns early, so every failing field shows its error at once; for example, an
    // empty email with an unchecked box shows both errors.
    boolean ok = true;
    if (TextUtils.isEmpty(email)) {
      emailLayout.setError(getContext().getString(R.string.login_error_email_required));
      ok = false;
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      emailLayout.setError(getContext().getString(R.string.signup_location_error_email_invalid));
      ok = false;
    }
    if (TextUtils.isEmpty(password)) {
      passwordLayout.setError(getContext().getString(R.string.login_error_password_required));
      ok = false;
    }
    if (!agreementCheck.isChecked()) {
      agreementError.setVisibility(View.VISIBLE);
      ok = false;
    }
    if (!ok) {
      return;
    }

    // Builds a fresh request that keeps the stored action type and profile fields and takes the
    // email and password typed here.
    SessionRequest request = presenter.data.request;
    Credentials credentials = request.getCredentials();
    SessionRequest signupRequest = new SessionRequest(request.getActionType(),
        new Credentials(credentials.getFirstName(), credentials.getLastName(), email, password,
            credentials.getBirthday(), credentials.getGender(), credentials.getMapbox(), true));
    // Progress appears before the post starts and is hidden again on both success and error.
    presenter.showProgress(true);
    Timber.d("Post session: Signup: %s", signupRequest.getActionType());
    // Kept on the presenter, so the guard above sees it; observeOn moves the results to the main
    // thread before they touch views.
    presenter.signupSubscription = presenter.authManager.createSession(signupRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(session -> {
          presenter.showProgress(false);
          // onAccountCreated starts onboarding and finishes the activity.
          presenter.setupPresenter.onAccountCreated();
        }, error -> onSignupError((Throwable) error));
  }

  /**
   * Known signup errors are shown on their field; any other error in a snackbar.
   */
  private void onSignupError(Throwable error) {
    Timber.e(error, "Error creating an account");
    // Progress is hidden before any error is shown.
    presenter.showProgress(false);
    // The instanceof check below also covers the case where no ApiHttpException is found.
    Throwable cause = ThrowableUtilsKt.findCause(error, ApiHttpException.class);
    if (cause instanceof ApiHttpException && ((ApiHttpException) cause).isClientErrorWithApiError()) {
      ApiError apiError = ((ApiHttpException) cause).apiError;
      // Checked in order, and the first match returns, so at most one field error is shown per
      // failure.
      if (apiError.hasError("email_has_already_been_taken")) {
        emailLayout.setError(getContext().getString(R.string.signup_location_error_email_already_taken));
        return;
      }
      if (apiError.hasError("email_is_invalid")) {
        emailLayout.setError(getContext().getString(R.string.signup_location_error_email_invalid));
        return;
      }
      if (apiError.hasError("password_too_short")) {
        passwordLayout.setError(getContext().getString(R.string.signup_location_error_password_too_short));
        return;
      }
    }
    // The fallback message applies when the error maps to none; -1 means nothing is shown or
    // tracked.
    int messageRes = ThrowableUiKt.getErrorMessageRes(error, R.string.login_error_fields_incomplete);
    if (messageRes != -1) {
      AlertNotifier.showSnackbar(this, messageRes);
      UiAnalyticsKt.trackErrorSnackbar(presenter.analytics, messageRes);
    }
  }
}
