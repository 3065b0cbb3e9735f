/*
 * Passes each checked-state change of the agreement checkbox to
 * FacebookSignupExtraView.onAgreement. Unlike the click listeners it is not debounced, so every
 * change reaches the view, including ones made from code.
 */
package com.fentevia.mobile.ui.setup;

import android.widget.CompoundButton;

class FacebookSignupAgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final FacebookSignupExtraView_ViewBinding binding;
  final FacebookSignupExtraView target;

  FacebookSignupAgreementCheckedListener(FacebookSignupExtraView_ViewBinding binding, FacebookSignupExtraView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    target.onAgreement(isChecked);
  }
}
