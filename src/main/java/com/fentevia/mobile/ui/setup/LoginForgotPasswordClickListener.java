/*
 * Forwards debounced clicks on the forgot-password button to LoginView.onForgotPasswordPressed.
 * The target is fixed at construction and does not change.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgotPasswordClickListener extends DebouncingOnClickListener {
  final LoginView_ViewBinding binding;
  final LoginView target;

  LoginForgotPasswordClickListener(LoginView_ViewBinding binding, LoginView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onForgotPasswordPressed();
  }
}
