package com.fentevia.mobile.ui.setup;

import android.view.View;

/**
 * The toolbar's up arrow on the forgot password screen: leaves the screen, back to the login.
 */
final class ForgotPasswordNavigationListener implements View.OnClickListener {
  private final ForgotPasswordView view;

  ForgotPasswordNavigationListener(ForgotPasswordView view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    view.presenter.activityPresenter.flowPath.goBack();
  }
}
