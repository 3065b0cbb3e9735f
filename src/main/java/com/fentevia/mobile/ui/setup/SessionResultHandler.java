/*
 * Handles the two outcomes of the manual login call, chosen by code. Code 0 ignores the value and
 * lets the presenter continue with the new session. Any other code casts the value to a Throwable
 * and logs it. If the login view is still attached, it also clears the loading state and shows a
 * snackbar.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.UiAnalyticsKt;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * The callbacks of the login call: 0 receives the created session, 1 the error.
 */
final class SessionResultHandler implements Consumer<Object> {
  private final LoginScreen.Presenter presenter;
  private final int code;

  SessionResultHandler(LoginScreen.Presenter presenter, int code) {
    this.presenter = presenter;
    this.code = code;
  }

  @Override public void accept(Object value) {
    if (code == 0) {
      Timber.d("Manual login: session created");
      presenter.onSessionCreated();
      return;
    }
    Throwable error = (Throwable) value;
    Timber.e(error, "Error creating a session");
    LoginView view = presenter.getView();
    // With no view attached there is nothing to reset, so only the log entry remains.
    if (view == null) {
      return;
    }
    view.setLoading(false);
    int messageRes = ThrowableUiKt.getErrorMessageRes(error, R.string.login_error_invalid_username_or_password);
    // -1 marks account states (suspended, invalid token) that the app handles elsewhere.
    if (messageRes != -1) {
      AlertNotifier.showSnackbar(view, messageRes);
      UiAnalyticsKt.trackErrorSnackbar(presenter.getAnalytics(), messageRes);
    }
  }
}
