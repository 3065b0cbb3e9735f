package com.fentevia.mobile.ui.setup;

import android.app.Activity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click handlers of EntryView: 0 continues with Facebook, 1 opens the signup and 2 the login.
 * Debounced, so a double tap runs once.
 */
final class EntryViewClickListener extends DebouncingOnClickListener {
  private final EntryView view;
  private final int code;

  EntryViewClickListener(EntryView view, int code) {
    this.view = view;
    this.code = code;
  }

  @Override public void doClick(View v) {
    switch (code) {
      case 0:
        Activity activity = view.presenter.setupPresenter.findActivity();
        if (activity == null) {
          return;
        }
        view.showState(true);
        // The result arrives through SetupActivity's activity results (PresenterCallback 2).
        view.presenter.facebookHelper.loginManager.logInWithReadPermissions(activity,
            view.presenter.facebookHelper.permissions);
        break;
      case 1:
        view.flowPath.goTo(new SignupScreen());
        break;
      default:
        view.flowPath.goTo(new LoginScreen());
        break;
    }
  }
}
