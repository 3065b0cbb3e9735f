/*
 * Forwards each agreement checkbox state change to SignupCredentialsView.onAgreement, including
 * changes made from code through setChecked, since checked-change listeners are not debounced.
 */
package com.fentevia.mobile.ui.setup;

import android.widget.CompoundButton;

class SignupAgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SignupCredentialsView_ViewBinding binding;
  final SignupCredentialsView target;

  SignupAgreementCheckedListener(SignupCredentialsView_ViewBinding binding, SignupCredentialsView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    target.onAgreement(isChecked);
  }
}
