/*
 * Calls SignupCredentialsView.onCreateAccountClicked on debounced clicks of the create-account
 * button, so one fast double tap yields a single call.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupCreateAccountClickListener extends DebouncingOnClickListener {
  final SignupCredentialsView_ViewBinding binding;
  final SignupCredentialsView target;

  SignupCreateAccountClickListener(SignupCredentialsView_ViewBinding binding, SignupCredentialsView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onCreateAccountClicked();
  }
}
