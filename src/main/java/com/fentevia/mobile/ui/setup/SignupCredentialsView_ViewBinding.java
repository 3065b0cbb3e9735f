/*
 * Binds the credential signup view's toolbar, email and password fields and their layouts,
 * agreement checkbox, agreement error and disclaimer to views under the source. It adds a
 * debounced click listener on the create-account button and a checked-change listener on the
 * agreement checkbox. Those two views are also kept privately so unbind() can detach their
 * listeners after nulling the target's fields.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class SignupCredentialsView_ViewBinding implements Unbinder {
  private SignupCredentialsView target;

  private View createAccountButtonView;
  private View agreementCheckView;

  @UiThread
  public SignupCredentialsView_ViewBinding(final SignupCredentialsView target, View source) {
    this.target = target;

    View view;
    target.toolbar = source.findViewById(R.id.toolbar);
    view = source.findViewById(R.id.create_account_button);
    // create_account_button must be a Button, or the cast throws ClassCastException.
    target.createAccountButton = (Button) view;
    createAccountButtonView = view;
    view.setOnClickListener(new SignupCreateAccountClickListener(this, target));
    target.passwordText = source.findViewById(R.id.password_text);
    target.emailText = source.findViewById(R.id.email_text);
    target.passwordLayout = source.findViewById(R.id.password_layout);
    target.emailLayout = source.findViewById(R.id.email_layout);
    view = source.findViewById(R.id.check_agreement);
    // check_agreement must be a CheckBox for this cast, and a CompoundButton for the casts used
    // when the listener is attached and later detached.
    target.agreementCheck = (CheckBox) view;
    agreementCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new SignupAgreementCheckedListener(this, target));
    target.agreementError = source.findViewById(R.id.agreement_error);
    target.disclaimerText = source.findViewById(R.id.disclaimer);
  }

  @CallSuper
  @Override
  public void unbind() {
    SignupCredentialsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's target before clearing fields makes unbind() single-use: a second call
    // finds null and throws.
    this.target = null;

    target.toolbar = null;
    target.createAccountButton = null;
    target.passwordText = null;
    target.emailText = null;
    target.passwordLayout = null;
    target.emailLayout = null;
    target.agreementCheck = null;
    target.agreementError = null;
    target.disclaimerText = null;

    // Listeners are removed after the target's fields are cleared, through the binding's own
    // references, so neither view keeps the target reachable afterwards.
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
    ((CompoundButton) agreementCheckView).setOnCheckedChangeListener(null);
    agreementCheckView = null;
  }
}
