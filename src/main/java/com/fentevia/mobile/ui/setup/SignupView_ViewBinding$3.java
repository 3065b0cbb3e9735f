/*
 * Passes every checked-state change of the signup autocomplete checkbox straight to
 * SignupView.onAutocompleteCheckedChanged. Unlike the two click handlers it has no debouncing, so
 * every toggle gets through.
 */
package com.fentevia.mobile.ui.setup;

import android.widget.CompoundButton;

class SignupView_ViewBinding$3 implements CompoundButton.OnCheckedChangeListener {
  final SignupView_ViewBinding binding;

  final SignupView view;

  SignupView_ViewBinding$3(SignupView_ViewBinding binding, SignupView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    view.onAutocompleteCheckedChanged(isChecked);
  }
}
