/*
 * Passes the autocomplete checkbox's new state to
 * FacebookSignupExtraView.onAutocompleteCheckedChanged on every change. No debouncing applies, so
 * each rapid toggle arrives as its own call.
 */
package com.fentevia.mobile.ui.setup;

import android.widget.CompoundButton;

class FacebookSignupAutocompleteCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final FacebookSignupExtraView_ViewBinding binding;
  final FacebookSignupExtraView target;

  FacebookSignupAutocompleteCheckedListener(FacebookSignupExtraView_ViewBinding binding, FacebookSignupExtraView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    target.onAutocompleteCheckedChanged(isChecked);
  }
}
