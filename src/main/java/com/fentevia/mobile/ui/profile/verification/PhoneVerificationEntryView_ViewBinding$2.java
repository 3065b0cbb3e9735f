/*
 * Relays edits of the country code field to the entry view, which the binding registers as a
 * watcher on that field.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneVerificationEntryView_ViewBinding$2 implements TextWatcher {
  final PhoneVerificationEntryView_ViewBinding binding;
  final PhoneVerificationEntryView target;

  PhoneVerificationEntryView_ViewBinding$2(PhoneVerificationEntryView_ViewBinding binding, PhoneVerificationEntryView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Runs for each change, including setText calls made in code; the view gets no arguments and
    // must read the field's current text.
    target.onCountryCodeTextChanged();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
